/*
 * Holds the image and text views of one shop item row for CommentListAdapter2. The constructor
 * ignores the adapter passed in.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.component.LayoutImageView;

final class ShopItemViewHolder {
    ImageView badge;
    ImageView icon;
    ImageView thumbnail;
    TextView label;
    LayoutImageView layoutImage;
    TextView price;
    TextView subtitle;
    TextView title;


    ShopItemViewHolder(final CommentListAdapter2 adapter) {}
}
