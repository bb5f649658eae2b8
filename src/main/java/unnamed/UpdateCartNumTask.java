/*
 * Runs on the thread started by QuantityEnsureClickListener. It sends the selected row's cart id
 * and the edit count to the edit-number endpoint, reads the StatusInfo object from the response,
 * and posts UpdateCartNumResultRunnable to the cart view's handler so the UI change happens there.
 * If anything throws, the trace is printed and nothing is posted, so the row and total stay as
 * they were.
 */
package unnamed;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopCartView;

final class UpdateCartNumTask
        implements Runnable {
  final QuantityEnsureClickListener parent;

  UpdateCartNumTask(QuantityEnsureClickListener parent) {
    this.parent = parent;
  }

  public final void run() {
    try {
      BaseActivity activity = this.parent.parent.adapter.activity;
      // The selection and edit count are read when this thread runs, not when the button was
      // pressed.
      long l = ((CartItem2) this.parent.parent.adapter.items.get(WeShopCartView.getSelectedPosition(this.parent.parent.adapter.cartView))).cartId;
      int i = WeShopCartView.getEditCount(this.parent.parent.adapter.cartView);
      String str = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartEditNum." + ServerConfig.extension + "?cartid=" + l + "&Num=" + i + ServerConfig.getCommonParams(activity);
      StatusInfo statusInfo = new StatusInfo(HttpClient.request(activity, str, 0, true, false).getJsonObject("StatusInfo"));
      WeShopCartView.getHandler(this.parent.parent.adapter.cartView).post(new UpdateCartNumResultRunnable(this, statusInfo));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
