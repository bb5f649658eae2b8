/*
 * Records which row's quantity field was touched, and that row's quantity as the base count, on
 * the cart view so the quantity dialog and the later total update can use them.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopCartView;

final class CartNumTouchListener implements View.OnTouchListener {
  private CartAdapter adapter;
  private int position;

  CartNumTouchListener(CartAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  public final boolean onTouch(View v, MotionEvent event) {
    WeShopCartView.setSelectedPosition(this.adapter.cartView, this.position);
    WeShopCartView.setBaseCount(this.adapter.cartView, ((CartItem2) this.adapter.items.get(WeShopCartView.getSelectedPosition(this.adapter.cartView))).quantity);
    // Returning false leaves the event unconsumed, so the field's click listener still runs.
    return false;
  }
}
