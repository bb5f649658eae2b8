/*
 * Row view holder for WeiboWallAdapter caching a title and an icon view.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class TitleIconHolder {
	TextView titleView;
	ImageView iconView;

	TitleIconHolder(final WeiboWallAdapter weiboWallAdapter) {
	}
}
