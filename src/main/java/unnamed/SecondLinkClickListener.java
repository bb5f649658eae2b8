/*
 * Launches, through ActionLauncher, the action item of the second entry (index 1) in the item's
 * recommends list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class SecondLinkClickListener
        implements View.OnClickListener {
  private WeShopDetailPageView view;

  public SecondLinkClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ItemInfo2) WeShopDetailPageView.getItemInfo(this.view).recommends.get(1)).actionItem, null);
  }
}
