/*
 * Closes the quantity dialog and clears it on the cart view, so the next quantity click builds a
 * new dialog instead of reusing this one.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopCartView;

final class QuantityCancelClickListener
        implements View.OnClickListener {
  private QuantityClickListener parent;

  QuantityCancelClickListener(QuantityClickListener parent) {
    this.parent = parent;
  }

  public final void onClick(View v) {
    WeShopCartView.getDialog(this.parent.adapter.cartView).dismiss();
    WeShopCartView.setDialog(this.parent.adapter.cartView, null);
  }
}
