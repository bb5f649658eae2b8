/*
 * Row view holder for WeiboWallAdapter caching title, comment and icon views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ThreeViewHolder {
	TextView commentView;
	ImageView iconView;
	TextView titleView;

	ThreeViewHolder(final WeiboWallAdapter weiboWallAdapter) {
	}
}
