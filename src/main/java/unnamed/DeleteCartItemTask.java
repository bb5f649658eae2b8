/*
 * Runs on the worker thread started by DeleteConfirmClickListener. It builds the delete request
 * from the row's cart id, sends it, and posts the result to the cart view's handler: an animation
 * runnable on success, otherwise a refresh runnable carrying the response. Any exception,
 * including a cart id that is not a valid long, is printed and nothing is posted.
 */
package unnamed;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopCartView;

final class DeleteCartItemTask
        implements Runnable {
  final DeleteConfirmClickListener parent;

  DeleteCartItemTask(DeleteConfirmClickListener parent) {
    this.parent = parent;
  }

  public final void run() {
    try {
      long l = Long.parseLong("" + this.parent.parent.item.cartId);
      BaseActivity activity = this.parent.parent.adapter.activity;
      String str = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsShopCartDel." + ServerConfig.extension + "?cartid=" + l + ServerConfig.getCommonParams(activity);
      CartGoodsInfo goodsInfo = new CartGoodsInfo(HttpClient.request(activity, str, 0, true, false));
      if (goodsInfo.status.success) WeShopCartView.getHandler(this.parent.parent.adapter.cartView).post(new CartAnimationRunnable(this));
      else WeShopCartView.getHandler(this.parent.parent.adapter.cartView).post(new CartRefreshRunnable(this, goodsInfo));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
