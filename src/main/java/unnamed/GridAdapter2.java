/*
 * Supplies the cells of a grid of action items for the main activity, keeping a view holder in
 * each cell's tag for reuse. Every cell but the last shows its action's icon, sized for the screen
 * density, and its title, and launches the action on click. The last cell is always an options
 * button that opens the option list.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

import java.util.ArrayList;

public final class GridAdapter2 extends BaseAdapter {
	Context context;
	final main activity;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public GridAdapter2(main activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		View v;
		// This cast runs for every position, the last one included, so every entry must be an
		// ActionItem or null.
		final ActionItem os = (ActionItem) items.get(position);
		GridViewHolder holder;
		// A recycled view is reused only if its tag is a GridViewHolder; otherwise a new cell is
		// inflated.
		if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof GridViewHolder) {
            v = convertView;
            holder = (GridViewHolder)convertView.getTag();
        } else {
        	v = inflater.inflate(R.layout.bottom_griditem_img, null);
        	holder = new GridViewHolder(this);
        	holder.icon = (ImageView)v.findViewById(R.id.ItemImage);
        	holder.title = (TextView)v.findViewById(R.id.ItemText);
        	v.setTag(holder);
        }
        // the last cell is always the options button
        if (position != items.size() - 1) {
        	// Display metrics are read again on each bind.
        	DisplayMetrics metrics = new DisplayMetrics();
    		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            String sourceUrl;
            // Exact float comparisons choose the icon size; densities other than 0.75, 1, 1.5 and
            // 2 fall back to 64x64. Example: at 1.5, an iconUrl containing 32x32 gets 96x96 in its
            // place; a URL without 32x32 is left unchanged.
            if (metrics.density == 0.75) {
            	sourceUrl = os.iconUrl.replace("32x32", "48x48");
            } else if (metrics.density == 1) {
            	sourceUrl = os.iconUrl.replace("32x32", "64x64");
            } else if (metrics.density == 1.5) {
            	sourceUrl = os.iconUrl.replace("32x32", "96x96");
            } else if (metrics.density == 2) {
            	sourceUrl = os.iconUrl.replace("32x32", "128x128");
            } else {
            	sourceUrl = os.iconUrl.replace("32x32", "64x64");
            }
            // The size-adjusted URL passes through AppLog.buildImageUrl with zero width and height
            // before it is loaded into the holder's icon.
            activity.imageLoader.loadImage(context, AppLog.buildImageUrl(context, sourceUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
            holder.title.setText(os.title);
            // A new listener on each bind ties the click to the action currently at this position.
            v.setOnClickListener(new ItemClickListener3(this, os));
        } else {
        	holder.icon.setImageResource(R.drawable.button_icon_option);
        	holder.title.setText(activity.getResources().getString(R.string.option));
        	v.setOnClickListener(new OptionClickListener(this));
        }
        return v;
	}
}
