/*
 * Click handler that launches the second action (index 1) of the page's order detail, read at
 * click time, so that list must hold at least two entries when tapped.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderDetailPage;

public final class OrderDetailSecondActionListener
  implements View.OnClickListener
{
  private WeShopOrderDetailPage page;

  public OrderDetailSecondActionListener(WeShopOrderDetailPage paramWeShopOrderDetailPage)
  {
    this.page = paramWeShopOrderDetailPage;
  }

  public final void onClick(View paramView)
  {
    ActionLauncher.launch(WeShopOrderDetailPage.getActivity(this.page), (ActionItem)WeShopOrderDetailPage.getOrderDetail(this.page).actions.get(1), null);
  }
}
