/*
 * Holds the image and text views of one cart row so they can be reused without looking them up
 * again; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopCartView;

public final class CartViewHolder {

    CartViewHolder(WeShopCartView weShopCartView) {
    }

    ImageView imageCheck;
    ImageView goodsImage;
    TextView nameText;
    TextView specText;
    TextView noteText;
    TextView stockText;
    TextView priceText;
    TextView countText;
    TextView subtotalText;
}
