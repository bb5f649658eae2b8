/*
 * Does the same as ConditionalGoodsClickListener for another view: once checkLogin returns true,
 * it launches the item's conditional action.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class ConditionalPriceClickListener
        implements View.OnClickListener {
  private WeShopDetailPageView view;

  public ConditionalPriceClickListener(WeShopDetailPageView pageView) {
    this.view = pageView;
  }

  public final void onClick(View v) {
    if (WeShopDetailPageView.checkLogin(this.view)) {
      ActionLauncher.launch(WeShopDetailPageView.getActivity(this.view), WeShopDetailPageView.getItemInfo(this.view).actionSet.conditionalAction, null);
    }
  }
}
