/*
 * Click handler for the buy button of the detail page. While the parameter panel is collapsed, a
 * click only opens it, rotates the expand view and starts the height animation. Once the panel is
 * open, a click from a logged-in user builds a query string from item id, sku id and quantity and
 * launches action type 230 with it through ActionLauncher.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class BuyClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public BuyClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        // The collapsed-panel branch opens the parameter panel exactly as ExpandClickListener does.
        if (WeShopDetailPageView.isPanelCollapsed(this.detailView)) {
            WeShopDetailPageView.getParamLayout(this.detailView).setVisibility(View.VISIBLE);
            // setRotation exists only from API 11 (Honeycomb), so older devices open the panel
            // without turning the expand view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                WeShopDetailPageView.getExpandView(this.detailView).setRotation(180.0F);
            }
            // HeightAnimationTask gets two integers: the panel's current height made non-negative,
            // and 15.
            new HeightAnimationTask(this.detailView).execute(new Integer[] { Integer.valueOf(Math.abs(WeShopDetailPageView.getParamLayout(this.detailView).getHeight())), Integer.valueOf(15) });
        } else if (WeShopDetailPageView.checkLogin(this.detailView)) {
            StringBuilder localStringBuilder = new StringBuilder();
            // Example: item 5, sku 12 and progress 2 give "?ItemID=5&SkuID=12&BuyCount=2". SkuID
            // is -1 when no spec is selected.
            localStringBuilder.append( "?ItemID=").append(WeShopDetailPageView.getItemId(this.detailView)).append( "&SkuID=").append(WeShopDetailPageView.getSkuId(this.detailView)).append( "&BuyCount=").append(WeShopDetailPageView.getRangeView(this.detailView).getProgress());
            ActionItem localActionItem = new ActionItem();
            localActionItem.type = 230;
            localActionItem.actionParam = localStringBuilder.toString();
            ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), localActionItem, null);
        }
    }
}
