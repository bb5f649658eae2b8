/*
 * Row view holder for WeiboWallAdapter module rows; it caches the container layout, seven text
 * views and three image views so each row looks them up once.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ModuleViewHolder {
	TextView badgeView;
	RelativeLayout containerLayout;
	TextView countView;
	ImageView iconView;
	TextView labelView;
	TextView priceView;
	TextView subtitleView;
	TextView summaryView;
	ImageView thumbView;
	TextView titleView;
	ImageView arrowView;

	ModuleViewHolder(final WeiboWallAdapter weiboWallAdapter) {
	}
}
