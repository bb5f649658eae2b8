/*
 * Holds the eight widgets of one order row. They are stored in the row's tag so OrderAdapter can
 * refill the row without repeated lookups; the constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public final class OrderItemHolder
{
    TextView shopNameText;
    ImageView goodImage;
    TextView statusText;
    TextView descText;
    TextView priceText;
    TextView numText;
    TextView firstButton;
    TextView secondButton;

    OrderItemHolder(WeShopMyOrderView orderView)
    {
    }
}
