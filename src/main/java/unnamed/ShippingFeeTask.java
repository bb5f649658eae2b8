/*
 * Requests the cart's freight after the receiver changes. It builds the
 * WsOrderCartYunfeiCalculator URL from the cart id, the receiver's city id and the cart view's
 * receiver id, sends the request, and posts the parsed response to the cart view's handler as a
 * ShippingFeeResultTask.
 */
package unnamed;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

final class ShippingFeeTask
  implements Runnable
{
  final ReceiverResultListener2 resultListener;
  private ReceiverInfo receiver;

  ShippingFeeTask(ReceiverResultListener2 paramReceiverResultListener2, ReceiverInfo paramReceiverInfo)
  {
    this.resultListener = paramReceiverResultListener2;
    this.receiver = paramReceiverInfo;
  }

  public final void run()
  {
    try
    {
      BaseActivity localBaseActivity = WeShopOrderCartView.getActivity(this.resultListener.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.resultListener.cartView);
      int cityId = this.receiver.cityId;
      long receiverId = WeShopOrderCartView.getReceiverId(this.resultListener.cartView);
      String url = ServerConfig.getBaseUrl(localBaseActivity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + ServerConfig.extension + "?&cartId=" + cartId
          + "&cityId=" + cityId + "&receiverId=" + receiverId + ServerConfig.getCommonParams(localBaseActivity);
      ShippingFeeResponse localShippingFeeResponse = new ShippingFeeResponse(HttpClient.request(localBaseActivity, url, 0, true, false));
      WeShopOrderCartView.getHandler(this.resultListener.cartView).post(new ShippingFeeResultTask(this, localShippingFeeResponse));
    }
    catch (Exception localException)
    {
      // Failures are only printed; no message is shown, and the displayed fees and total stay as
      // they were.
      localException.printStackTrace();
    }
  }
}
