/*
 * Applies a quantity update on the UI thread after UpdateCartNumTask posts the server's status. On
 * success it shifts the total only if the selected row is checked, then stores the new quantity on
 * the row and redraws. On failure it shows the status message and leaves the row alone. The base
 * count comes from CartNumTouchListener and the edit count from the range listener.
 */
package unnamed;

import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopCartView;

final class UpdateCartNumResultRunnable
        implements Runnable {
  private UpdateCartNumTask task;
  private StatusInfo result;

  UpdateCartNumResultRunnable(UpdateCartNumTask task, StatusInfo result) {
    this.task = task;
    this.result = result;
  }

  public final void run() {
    if (this.result.success) {
      // Unchecked rows are not part of the total. E.g. price 8.0 with base 2 and edit 5 raises the
      // total by 24.0, and going from 5 back to 2 lowers it by 24.0.
      if (((CartItem2) this.task.parent.parent.adapter.items.get(WeShopCartView.getSelectedPosition(this.task.parent.parent.adapter.cartView))).checked) {
        // only the difference between the new and the old count changes the total
        WeShopCartView.setTotal(this.task.parent.parent.adapter.cartView, Double.valueOf(WeShopCartView.getTotal(this.task.parent.parent.adapter.cartView).doubleValue() + Double.parseDouble(((CartItem2) this.task.parent.parent.adapter.items.get(WeShopCartView.getSelectedPosition(this.task.parent.parent.adapter.cartView))).goods.price) * (WeShopCartView.getEditCount(this.task.parent.parent.adapter.cartView) - WeShopCartView.getBaseCount(this.task.parent.parent.adapter.cartView))));
        TextView totalView = WeShopCartView.getTotalView(this.task.parent.parent.adapter.cartView);
        double d = WeShopCartView.getTotal(this.task.parent.parent.adapter.cartView).doubleValue();
        totalView.setText("" + DensityUtil.formatPrice(Math.abs(d)));
      }
      ((CartItem2) this.task.parent.parent.adapter.items.get(WeShopCartView.getSelectedPosition(this.task.parent.parent.adapter.cartView))).quantity = WeShopCartView.getEditCount(this.task.parent.parent.adapter.cartView);
      // The quantity is written after the total is adjusted, and the redraw then shows the new
      // count in the row.
      WeShopCartView.getAdapter().notifyDataSetChanged();
    } else {
      // The server's message is shown and the row keeps its old quantity.
      WeShopCartView.showMessage(this.task.parent.parent.adapter.cartView, this.task.parent.parent.adapter.activity, this.result.message);
    }
  }
}
