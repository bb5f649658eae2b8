/*
 * Confirms the quantity dialog: closes and clears it, then checks the edit count against the
 * selected row's stock and against zero, showing a toast if either check fails. Only when both
 * pass does it start UpdateCartNumTask on a new thread. E.g. with stock 5, a count of 6 or 0 is
 * rejected and 3 goes to the server.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dangdang.shop.client2496416.view.WeShopCartView;

final class QuantityEnsureClickListener
        implements View.OnClickListener {
  final QuantityClickListener parent;

  QuantityEnsureClickListener(QuantityClickListener parent) {
    this.parent = parent;
  }

  public final void onClick(View v) {
    WeShopCartView.getDialog(this.parent.adapter.cartView).dismiss();
    WeShopCartView.setDialog(this.parent.adapter.cartView, null);
    if (WeShopCartView.getEditCount(this.parent.adapter.cartView) > ((CartItem2) this.parent.adapter.items.get(WeShopCartView.getSelectedPosition(this.parent.adapter.cartView))).stock) {
      Toast.makeText(this.parent.adapter.activity, "库存不足", Toast.LENGTH_SHORT).show();
    } else if (WeShopCartView.getEditCount(this.parent.adapter.cartView) <= 0) {
      Toast.makeText(this.parent.adapter.activity, "购买数量必须大于0", Toast.LENGTH_SHORT).show();
    } else {
      new Thread(new UpdateCartNumTask(this)).start();
    }
  }
}
