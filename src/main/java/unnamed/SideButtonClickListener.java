/*
 * Launches the side action stored on the page view when the side button is tapped. The action is
 * read again on every click.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

final class SideButtonClickListener
implements View.OnClickListener {
    private CommodityDetailUpdater outer;

    SideButtonClickListener(CommodityDetailUpdater commodityDetailUpdater) {
        this.outer = commodityDetailUpdater;
    }

    @Override
    public final void onClick(View clickedView) {
        ActionLauncher.launch(this.outer.activity, CommodityDetailPageView.getSideAction(this.outer.view), null);
    }
}
