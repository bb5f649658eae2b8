package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the views of one goods row, looked up once when the row is inflated.
 */
final class GoodsViewHolder {
    ImageView image;
    TextView statusName;
    TextView desc;
    TextView skuName;
    TextView price;
    TextView num;
    TextView button1;
    TextView button2;

    GoodsViewHolder(OrderDetailAdapter adapter) {
    }
}
