/*
 * Caches the child views of a list row so adapters can reuse them. GoodsAdapter fills only icon
 * and text, and every constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
    ImageView icon;
    TextView text;
    ImageView image;
    TextView statusName;
    TextView desc;
    TextView skuName;
    TextView price;
    TextView num;
    TextView button1;
    TextView button2;

    private GoodsViewHolder(GoodsAdapter goodsAdapter) {
    }

    GoodsViewHolder(GoodsAdapter goodsAdapter, byte by) {
        this(goodsAdapter);
    }

    GoodsViewHolder(OrderDetailAdapter adapter) {
    }
}
