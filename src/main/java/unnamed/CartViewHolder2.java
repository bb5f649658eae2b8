/*
 * Caches one cart row's views. Header rows fill sellerName, totalPrice and messageEdit, goods rows
 * fill the rest, and the adapter tells the two kinds apart by which fields are null.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class CartViewHolder2
{
  TextView num;
  TextView payType;
  TextView price;
  TextView sellerName;
  TextView shippingType;
  TextView skuFullName;
  TextView title;
  TextView totalPrice;
  EditText messageEdit;
  LinearLayout discountLayout;

  CartViewHolder2(WeShopOrderCartView paramWeShopOrderCartView)
  {
  }
}
