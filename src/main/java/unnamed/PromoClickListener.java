/*
 * Launches the promo action stored on the page view when the promo view is tapped. The action is
 * read again on every click.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

final class PromoClickListener
implements View.OnClickListener {
    private CommodityDetailUpdater outer;

    PromoClickListener(CommodityDetailUpdater commodityDetailUpdater) {
        this.outer = commodityDetailUpdater;
    }

    @Override
    public final void onClick(View clickedView) {
        ActionLauncher.launch(this.outer.activity, CommodityDetailPageView.getPromoAction(this.outer.view), null);
    }
}
