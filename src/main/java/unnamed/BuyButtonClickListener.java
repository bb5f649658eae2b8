/*
 * Launches the page's buy action when the buy button is tapped. The action is read from the page
 * view on each click, not kept here.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

final class BuyButtonClickListener
implements View.OnClickListener {
    private CommodityDetailUpdater outer;

    BuyButtonClickListener(CommodityDetailUpdater commodityDetailUpdater) {
        this.outer = commodityDetailUpdater;
    }

    @Override
    public final void onClick(View clickedView) {
        ActionLauncher.launch(this.outer.activity, CommodityDetailPageView.getBuyAction(this.outer.view), null);
    }
}
