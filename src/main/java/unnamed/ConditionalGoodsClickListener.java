/*
 * Launches the item's conditional action through ActionLauncher only after
 * WeShopDetailPageView.checkLogin returns true; otherwise the click does nothing here.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class ConditionalGoodsClickListener
        implements View.OnClickListener {
  private WeShopDetailPageView view;

  public ConditionalGoodsClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    if (WeShopDetailPageView.checkLogin(this.view)) {
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getItemInfo(this.view).actionSet.conditionalAction, null);
    }
  }
}
