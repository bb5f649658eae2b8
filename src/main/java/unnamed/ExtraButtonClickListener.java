/*
 * Launches the extra action stored on the page view when the extra section is tapped. The action
 * is looked up again on every click.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

final class ExtraButtonClickListener
implements View.OnClickListener {
    private CommodityDetailUpdater outer;

    ExtraButtonClickListener(CommodityDetailUpdater commodityDetailUpdater) {
        this.outer = commodityDetailUpdater;
    }

    @Override
    public final void onClick(View clickedView) {
        ActionLauncher.launch(this.outer.activity, CommodityDetailPageView.getExtraAction(this.outer.view), null);
    }
}
