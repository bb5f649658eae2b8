/*
 * Row view holder for WeiboWallAdapter that caches title, subtitle, comment and icon views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class FourViewHolder {
	TextView commentView;
	ImageView iconView;
	TextView subtitleView;
	TextView titleView;

	FourViewHolder(final WeiboWallAdapter weiboWallAdapter) {
	}
}
