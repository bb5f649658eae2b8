/*
 * Caches the image and name views of one share grid cell so getView need not find them again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.ShareActivity;

public final class ShareGridViewHolder {
    ImageView picture;
    TextView nameView;

    ShareGridViewHolder(ShareActivity shareActivity) {
    }
}
