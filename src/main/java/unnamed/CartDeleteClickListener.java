/*
 * Asks for confirmation before deleting a cart row. The dialog cannot be cancelled by the back key
 * or an outside touch; the positive button hands off to DeleteConfirmClickListener with the
 * clicked view, and the negative one only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

final class CartDeleteClickListener implements View.OnClickListener {
  /**
   * The adapter, item and position are read later by DeleteCartItemTask through the confirm
   * listener.
   */
  final CartAdapter adapter;
  final CartItem2 item;
  final int position;

  CartDeleteClickListener(CartAdapter adapter, CartItem2 item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public final void onClick(View v) {
    new AlertDialog.Builder(this.adapter.activity).setTitle(this.adapter.activity.getResources().getString(com.dangdang.shop.client2496416.R.string.prompt)).setMessage(this.adapter.activity.getResources().getString(com.dangdang.shop.client2496416.R.string.warnstring14)).setPositiveButton("确认", new DeleteConfirmClickListener(this, v)).setNegativeButton("取消", new DeleteCancelClickListener(this)).setCancelable(false).show();
  }
}
