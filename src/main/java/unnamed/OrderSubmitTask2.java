/*
 * Submits the order cart and routes the result. Each non-empty seller comment is first passed to
 * appendComment as an &sellerComment_ fragment; the request URL is then built from the cart id,
 * the submit params and extras, the receiver id and the order identity. The progress dialog is
 * dismissed on every path. On success the activity result is set to 10009 and either the pay
 * screen or a buy-ok screen opens; on failure OrderSubmitResultTask is posted to show the server
 * message.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.WeShopPayActivity;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class OrderSubmitTask2
  implements Runnable
{
  /**
   * Link back to the cart view; every cart view access goes through host.listener.cartView.
   */
  final CartSubmitRunnable host;

  OrderSubmitTask2(CartSubmitRunnable paramCartSubmitRunnable)
  {
    this.host = paramCartSubmitRunnable;
  }

  public final void run()
  {
    int i = 0;
    try
    {
      for (; i < this.host.listener.cartView.sellerComments.size(); i++)
      {
        // Empty comments, the SellerComment default, are skipped, so sellers without a message add
        // nothing.
        if (((SellerComment)this.host.listener.cartView.sellerComments.get(i)).comment.equals(""))
          continue;
        // For example, seller 42 with the comment hi gives &sellerComment_42=hi.
        WeShopOrderCartView.appendComment(this.host.listener.cartView, "&sellerComment_" + ((SellerComment)this.host.listener.cartView.sellerComments.get(Integer.valueOf(i))).sellerId + "=" + ((SellerComment)this.host.listener.cartView.sellerComments.get(Integer.valueOf(i))).comment);
      }
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.host.listener.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.host.listener.cartView);
      String submitParams = WeShopOrderCartView.getSubmitParams(this.host.listener.cartView);
      String submitExtras = WeShopOrderCartView.getSubmitExtras(this.host.listener.cartView);
      long receiverId = WeShopOrderCartView.getReceiverId(this.host.listener.cartView);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.host.listener.cartView).orderIdentity;
      // Only the submit params and extras go through URLEncoder; the cart id, receiver id and
      // order identity are joined as they are, and the common params come last.
      String url = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderCartSubmit." + ServerConfig.extension + "?CartID=" + cartId
          + URLEncoder.encode(submitParams) + URLEncoder.encode(submitExtras) + "&ReceiverId=" + receiverId + "&OrderIdentity=" + orderIdentity
          + ServerConfig.getCommonParams(localBaseActivity);
      SubmitResult localSubmitResult = new SubmitResult(HttpClient.request(localBaseActivity, url, 0, true, false));
      // Dismissed as soon as the response is parsed, before either outcome is handled.
      WeShopOrderCartView.getProgressDialog(this.host.listener.cartView).dismiss();
      if (localSubmitResult.status.success)
      {
        WeShopOrderCartView.getActivity(this.host.listener.cartView).setResult(10009, new Intent());
        // Orders that still need paying open WeShopPayActivity with the trade ids; the others open
        // BaseActivity with action type 200003 and the buyok flag. Both use request code 60234.
        if (localSubmitResult.needPay)
        {
          Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.host.listener.cartView), WeShopPayActivity.class);
          localIntent2.putExtra("TIDs", localSubmitResult.tradeIds);
          WeShopOrderCartView.getActivity(this.host.listener.cartView).startActivityForResult(localIntent2, 60234);
        }
        else
        {
          Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.host.listener.cartView), BaseActivity.class);
          ActionItem localActionItem = new ActionItem();
          localActionItem.type = 200003;
          localIntent2.putExtra("buyok", true);
          localIntent2.putExtra("ActionItem", localActionItem);
          WeShopOrderCartView.getActivity(this.host.listener.cartView).startActivityForResult(localIntent2, 60234);
        }
      }
      else
      {
        // The failure message is shown by OrderSubmitResultTask through the cart view's handler.
        WeShopOrderCartView.getHandler(this.host.listener.cartView).post(new OrderSubmitResultTask(this, localSubmitResult));
      }
    }
    catch (Exception e)
    {
      // Any exception, including one from the request, only dismisses the dialog and prints the
      // trace; no message reaches the user.
      WeShopOrderCartView.getProgressDialog(this.host.listener.cartView).dismiss();
      e.printStackTrace();
    }
  }
}
