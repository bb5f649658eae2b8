/*
 * Adapter that shows a list of ActionItem labels for a CListView. A row is inflated from the
 * labelitem layout and reused through a LabelViewHolder2 stored as the view's tag. Each bind
 * colours the text by whether its position is the selected label index, then sets the sort arrow
 * and title. It also attaches a LabelClickListener3, which selects the item and reloads the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListView;

import java.util.ArrayList;

public final class LabelListAdapter2 extends BaseAdapter {
	/**
	 * Package-visible so LabelClickListener3 can select a label on it and reload it, using the
	 * activity below as context.
	 */
	final CListView listView;
	private LayoutInflater inflater;
	BaseActivity activity;
	private ArrayList items;

	public LabelListAdapter2(CListView c, BaseActivity action, ArrayList items) {
		this.listView = c;
		activity = action;
		this.items = items;
		inflater = (LayoutInflater) action
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {

		return this.items.size();

	}

	public final Object getItem(int position) {

		return this.items.get(position);

	}

	public final long getItemId(int position) {

		return position;

	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View convertview = convertView;
		ActionItem actionitem = (ActionItem) items.get(position);
		// A null entry returns the recycled view as it was passed in, which may itself be null.
		if (actionitem == null)
			return convertview;
		final LabelViewHolder2 holder;
		// A recycled view is reused only if it carries a holder tag; otherwise a new row is
		// inflated and its holder is tagged onto it.
		if (convertview != null && convertview.getTag() != null) {
			holder = (LabelViewHolder2) convertview.getTag();
		} else {

			holder = new LabelViewHolder2(this);

			convertview = inflater.inflate(R.layout.labelitem, null);
			holder.text = (TextView) convertview.findViewById(R.id.text);
			holder.arrow = (ImageView) convertview.findViewById(R.id.arrow);
			convertview.setTag(holder);
		}
		// Only the row at the selected label index gets CustomListColor3, and every other row gets
		// CustomListColor2, so a reused row never keeps an old highlight.
		if (CListView.getSelectedLabelIndex(this.listView) == position)
			holder.text.setTextColor(listView.getResources().getColor(
					R.color.CustomListColor3));
		else
			holder.text.setTextColor(listView.getResources().getColor(
					R.color.CustomListColor2));

		// Sort direction 10 shows the up arrow and 11 the down arrow; any other value leaves the
		// arrow image untouched.
		if (actionitem.sortDirection == 10) {
			holder.arrow.setImageResource(R.drawable.arrow_label_up);
		} else if (actionitem.sortDirection == 11)
			holder.arrow.setImageResource(R.drawable.arrow_label_down);

		holder.text.setText(actionitem.title);
		// A new listener is attached on every bind, so a reused row clicks through to the item it
		// now shows.
		holder.text.setOnClickListener(new LabelClickListener3(this,
				actionitem));

		return convertview;

	}
}
