/*
 * Holds the image view and title view of one album cover entry; the constructor ignores its
 * argument and leaves both fields null.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopAlbumCoverView;

public final class AlbumCoverHolder {
    ImageView imageView;
    TextView titleView;

    AlbumCoverHolder(WeShopAlbumCoverView coverView) {
    }
}
