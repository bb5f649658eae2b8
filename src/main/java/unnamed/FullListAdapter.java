/*
 * Binds the rows of a full list view from a list of items, producing each row in getItemView.
 * Every bind stripes the row by position and attaches press feedback, then branches on the item
 * type. A section item becomes a header that loads the next page when clicked. Any other item
 * becomes a row with a title, an optional icon and an action button that depends on how many
 * actions the item has. Clicks go to small listener objects, which call back into the owning view
 * to reload, page or launch actions.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListFullView;

import java.util.ArrayList;

public final class FullListAdapter extends ListAdapterBase {
	/**
	 * Read on every getCount and getItem call, so the adapter always reflects the list's current
	 * contents.
	 */
	ArrayList items;
	/**
	 * Owning view; the click listeners reach its page, refresh flag and fetch task through this
	 * field.
	 */
	final CListFullView view;
	
	private int layoutId;
	BaseActivity activity;
	private LayoutInflater inflater;
	
	FullListAdapter(CListFullView view, BaseActivity activity, ListPage page, ArrayList items) {
		super(activity, page, items);
		this.view = view;
		this.items = items;
		this.layoutId = R.layout.listitemfull;
		this.activity = activity;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		View v;
        // Recycled rows come back with whatever state they last had, so each branch below sets the
        // visibility and listeners it needs.
        if (convertView == null) {
            v = inflater.inflate(layoutId, parent, false);
        } else {
            v = convertView;
        }
		ListItem i = (ListItem) items.get(position);
		// A null entry returns the inflated or recycled view without binding anything.
		if (i != null) {
			if (position % 2 == 1)
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
            else
                v.setBackgroundColor(v.getResources().getColor(R.color.listcolor2));

            // A new touch listener on each bind keeps the restored stripe colour matched to the
            // row's current position after recycling.
            v.setOnTouchListener(new FullRowTouchListener(this, position));
			if (i instanceof SectionItem) {
				// While the view is loading, a header row is left untouched and keeps the loading
				// indicator that the header click turned on.
				if (!CListFullView.isLoading(view)) {
					TextView titleView = (TextView)v.findViewById(R.id.title);
					titleView.setVisibility(View.VISIBLE);
					titleView.setText(Html.fromHtml(i.title));
					v.findViewById(R.id.summary).setVisibility(View.GONE);
					v.findViewById(R.id.actionitems).setVisibility(View.GONE);
					v.setOnClickListener(new FullHeaderRefreshListener(this));
				}
			} else {
				v.setClickable(true);
	            // Clicking an ordinary row reloads the list around that item's id.
	            v.setOnClickListener(new ItemRefreshClickListener(this, (ListItem)i));
	            
	            // Hidden explicitly because a recycled header row may still show the loading
	            // indicator.
	            v.findViewById(R.id.loading).setVisibility(View.GONE);
	            
				// An empty iconUrl skips the image load.
				if (!i.iconUrl.equals("")) {
					ImageView icon = (ImageView)v.findViewById(R.id.listicon);
					activity.imageCache.loadImage(activity, i.iconUrl, icon, activity.leftIcon, 0, 0, null, 0);
				}

	            TextView titleView = (TextView)v.findViewById(R.id.title);
	            titleView.setVisibility(View.VISIBLE);
	            titleView.setText(Html.fromHtml(i.title));
	            v.findViewById(R.id.summary).setVisibility(View.GONE);
	            
	            v.findViewById(R.id.actionitems).setVisibility(View.VISIBLE);
	            Button b = (Button)v.findViewById(R.id.actionbtn);
	            // Example: three actions show >> and open the action list, one action shows its
	            // own title and launches it, and no actions hide the button.
	            if (i.actions.size() > 1) {
	            	b.setVisibility(View.VISIBLE);
	            	b.setText(">>");
	            	b.setOnClickListener(new ItemMoreClickListener(this, i));
	            } else if (i.actions.size() == 1) {
	            	b.setVisibility(View.VISIBLE);
	            	b.setText(((ActionItem)i.actions.get(0)).title);
	            	b.setOnClickListener(new SingleActionClickListener(this, i));
	            } else {
	            	b.setVisibility(View.GONE);
	            }
			}
		}
		return v;
	}
}
