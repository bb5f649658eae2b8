/*
 * Stores every range value as the cart view's edit count, even one above stock, and shows a toast
 * when the value passes the selected row's stock; the ensure button makes the final check.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.view.WeShopCartView;

final class QuantityRangeListener
        implements ValueChangeListener {
  private QuantityClickListener parent;

  QuantityRangeListener(QuantityClickListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onValueChanged(int count) {
    WeShopCartView.setEditCount(this.parent.adapter.cartView, count);
    if (count > ((CartItem2) this.parent.adapter.items.get(WeShopCartView.getSelectedPosition(this.parent.adapter.cartView))).stock) {
      Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
    }
  }
}
