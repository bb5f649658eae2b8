/*
 * Holds references to a full-list row's container, icons and text views; both constructors build
 * an empty holder with every field null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FullListViewHolder {
	RelativeLayout container;
	
	ImageView icon;
	ImageView thumbnail;
	ImageView expandIcon;
	
	TextView titleView;
	TextView subtitleView;
	TextView priceView;
	TextView labelView;
	TextView summaryView;
	TextView badgeView;
	TextView moreView;

	private FullListViewHolder(WeiboListAdapter adapter) {
	}

	FullListViewHolder(WeiboListAdapter adapter, byte unused) {
		this(adapter);
	}}
