/*
 * Launches, through ActionLauncher, the action item of the first entry in the item's recommends
 * list, using the detail page's activity as context.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class FirstLinkClickListener
        implements View.OnClickListener {
  private WeShopDetailPageView view;

  public FirstLinkClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), ((ItemInfo2) WeShopDetailPageView.getItemInfo(this.view).recommends.get(0)).actionItem, null);
  }
}
