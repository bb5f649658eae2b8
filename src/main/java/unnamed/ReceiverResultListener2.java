/*
 * Handles the results of the receiver screens started with request code 60234. It shows the
 * returned receiver's name, contact number and address in the cart view and records the receiver
 * id. When the receiver differs from the last one, it starts ShippingFeeTask on a new thread to
 * recalculate freight.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class ReceiverResultListener2
  implements ActivityResultListener
{
  final WeShopOrderCartView cartView;
  final CartItemAdapter adapter;

  public ReceiverResultListener2(WeShopOrderCartView paramWeShopOrderCartView, CartItemAdapter paramCartItemAdapter)
  {
    this.cartView = paramWeShopOrderCartView;
    this.adapter = paramCartItemAdapter;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only results 10002 and 10003 of request 60234 carry a receiver; anything else is ignored.
    if ((paramInt1 != 60234) || ((paramInt2 != 10002) && (paramInt2 != 10003)))
      return;
    ReceiverInfo localReceiverInfo = (ReceiverInfo)paramIntent.getSerializableExtra("ReceiverInfo");
    // An intent without a receiver leaves the view unchanged.
    if (localReceiverInfo == null)
      return;
    WeShopOrderCartView.getReceiverNameText(this.cartView).setVisibility(View.VISIBLE);
    WeShopOrderCartView.getReceiverAddressText(this.cartView).setVisibility(View.VISIBLE);
    WeShopOrderCartView.getEmptyReceiverView(this.cartView).setVisibility(View.GONE);
    String str = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.receiver);
    // The mobile number is preferred, then the phone number; if both are empty, the name line
    // keeps its earlier text.
    if (!localReceiverInfo.mobile.equals(""))
      WeShopOrderCartView.getReceiverNameText(this.cartView).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.mobile);
    else if (!localReceiverInfo.phoneNumber.equals(""))
      WeShopOrderCartView.getReceiverNameText(this.cartView).setText(str + " " + localReceiverInfo.receiverName + "  " + localReceiverInfo.phoneNumber);
    WeShopOrderCartView.getReceiverAddressText(this.cartView).setText(localReceiverInfo.address);
    WeShopOrderCartView.setReceiverId(this.cartView, (long)localReceiverInfo.id);
    // Freight is fetched again only when the id changes: with a last id of 5 and a new id of 7,
    // the last id becomes 7 and the task starts; choosing 7 again starts nothing.
    if (WeShopOrderCartView.getLastReceiverId(this.cartView) != localReceiverInfo.id)
    {
      WeShopOrderCartView.setLastReceiverId(this.cartView, localReceiverInfo.id);
      new Thread(new ShippingFeeTask(this, localReceiverInfo)).start();
    }
  }
}
