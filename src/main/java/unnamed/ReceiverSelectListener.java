/*
 * Click handler for the cart's receiver area. It shows the progress dialog, then either opens
 * BaseActivity with action type 211 (IsModify false, IsFirst true) when the cart has no receiver,
 * or loads the address list on a new thread through ReceiverInfoTask.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

public final class ReceiverSelectListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public ReceiverSelectListener(WeShopOrderCartView paramWeShopOrderCartView)
  {
    this.cartView = paramWeShopOrderCartView;
  }

  public final void onClick(View paramView)
  {
    WeShopOrderCartView.getProgressDialog(this.cartView).show();
    // No background work happens on this path, so the dialog is dismissed right after the start
    // request.
    if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver)
    {
      Intent localIntent2 = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
      localIntent2.putExtra("IsModify", false);
      localIntent2.putExtra("IsFirst", true);
      ActionItem localActionItem = new ActionItem();
      localActionItem.type = 211;
      localIntent2.putExtra("ActionItem", localActionItem);
      WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(localIntent2, 60234);
      WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
      return;
    }
    // ReceiverInfoTask dismisses the dialog when it finishes or fails.
    new Thread(new ReceiverInfoTask(this)).start();
  }
}
