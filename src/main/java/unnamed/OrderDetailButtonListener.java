/*
 * Click handler that passes its stored action item to ActionLauncher, together with the activity
 * of the given order detail page and a null third argument.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderDetailPage;

public final class OrderDetailButtonListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;
  private ActionItem action;

  public OrderDetailButtonListener(WeShopOrderDetailPage paramWeShopOrderDetailPage, ActionItem paramActionItem)
  {
    this.page = paramWeShopOrderDetailPage;
    this.action = paramActionItem;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), this.action, null);
  }
}
