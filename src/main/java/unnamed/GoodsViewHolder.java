package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps a goods row's icon and text views, stored as that row's tag.
 */
final class GoodsViewHolder {
    ImageView icon;
    TextView text;

    private GoodsViewHolder(GoodsAdapter goodsAdapter) {
    }

    GoodsViewHolder(GoodsAdapter goodsAdapter, byte by) {
        this(goodsAdapter);
    }
}
