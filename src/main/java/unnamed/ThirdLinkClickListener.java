/*
 * Launches, through ActionLauncher, the action item of the third entry (index 2) in the item's
 * recommends list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class ThirdLinkClickListener
        implements View.OnClickListener {
  private WeShopDetailPageView view;

  public ThirdLinkClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ItemInfo2) WeShopDetailPageView.getItemInfo(this.view).recommends.get(2)).actionItem, null);
  }
}
