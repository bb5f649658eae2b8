/*
 * List adapter for the settings screen. It inflates a fresh row for every position and picks a
 * rounded background by where the row sits. It then wires a click listener chosen from the entry's
 * type code. Types 1 and 2 start a screen, and types 3 to 6 each get their own listener class. Any
 * other type leaves the row without a click handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.LocalSettingsActivity;
import com.dangdang.shop.client2496416.OptionListActivity;
import com.dangdang.shop.client2496416.R;
import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the settings list; a row's click is chosen by its entry's type, not its position.
 */
public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	private Context context;
	List items;

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		OptionItem item = (OptionItem) items.get(position);
		// convertView is ignored, so a new row and a new holder are made on every call. The holder
		// is then stored as the row's tag.
		View row = View.inflate(context, R.layout.optionitem, null);
		ViewHolder holder = new ViewHolder(this);
		holder.iconView = (ImageView) row.findViewById(R.id.optionicon);
		holder.nameView = (TextView) row.findViewById(R.id.optionname);
		holder.nameView.setText(item.name);
		row.setTag(holder);
		// A single row gets the fully rounded shape. Otherwise the first, last and middle rows get
		// the top, bottom and center shapes; with three items, row 0 is top, row 1 center and row
		// 2 bottom.
		if (items.size() == 1)
			row.setBackgroundResource(R.drawable.roundlistview_item_round_up);
		else if (position == 0)
			row.setBackgroundResource(R.drawable.roundlistview_item_top_up);
		else if (position == items.size() - 1)
			row.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
		else
			row.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		// The touch listener is keyed by position, separately from the type-based click listener
		// below.
		row.setOnTouchListener(new ListItemTouchListener(this, position));
		switch (item.type) {
		case 1:
			row.setOnClickListener(new OptionStartClickListener(this, CaptureActivity.class));
			break;
		case 2:
			row.setOnClickListener(new OptionStartClickListener(this, LocalSettingsActivity.class));
			break;
		case 3:
			row.setOnClickListener(new ThreadStartClickListener(this));
			break;
		case 4:
			row.setOnClickListener(new ShareClickListener(this));
			break;
		case 5:
			row.setOnClickListener(new AboutClickListener(this));
			break;
		case 6:
			row.setOnClickListener(new OptionDialogListener(this));
			break;
		}
		return row;
	}
}
