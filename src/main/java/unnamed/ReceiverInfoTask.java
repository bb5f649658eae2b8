/*
 * Background step of choosing a receiver. It loads the saved receiver addresses, opens
 * BaseActivity with action type 210 and that list under request code 60234, then dismisses the
 * progress dialog that ReceiverSelectListener showed. On any exception the dialog is still
 * dismissed and the trace printed.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

final class ReceiverInfoTask
  implements Runnable
{
  private ReceiverSelectListener selectListener;

  ReceiverInfoTask(ReceiverSelectListener paramReceiverSelectListener)
  {
    this.selectListener = paramReceiverSelectListener;
  }

  public final void run()
  {
    try
    {
      ReceiverInfoBase localReceiverListInfo = AppLog.loadReceiverAddresses(WeShopOrderCartView.getActivity(this.selectListener.cartView));
      Intent localIntent = new Intent(WeShopOrderCartView.getActivity(this.selectListener.cartView), BaseActivity.class);
      ActionItem localActionItem = new ActionItem();
      localActionItem.type = 210;
      localIntent.putExtra("ReceiverInfo", localReceiverListInfo);
      localIntent.putExtra("ActionItem", localActionItem);
      WeShopOrderCartView.getActivity(this.selectListener.cartView).startActivityForResult(localIntent, 60234);
      // The dialog is dismissed only after the activity start has been requested.
      WeShopOrderCartView.getProgressDialog(this.selectListener.cartView).dismiss();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      WeShopOrderCartView.getProgressDialog(this.selectListener.cartView).dismiss();
    }
  }
}
