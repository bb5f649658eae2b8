/*
 * Launches the item's primary link action through ActionLauncher, using the detail page's activity
 * as context.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class PrimaryLinkClickListener
        implements View.OnClickListener {
  private WeShopDetailPageView view;

  public PrimaryLinkClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getItemInfo(this.view).actionSet.primaryLinkAction, null);
  }
}
