/*
 * Click handler that opens or closes the detail page's parameter panel by starting a
 * HeightAnimationTask with the panel's current height and a signed step. A step of 15 expands the
 * panel and a step of -22 collapses it. On API 11 and up it also rotates the expand view.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class ExpandToggleClickListener implements View.OnClickListener {
    private WeShopDetailPageView pageView;

    public ExpandToggleClickListener(final WeShopDetailPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(final View view) {
        // Clicks are ignored while isPanelAnimating reports true. An isPanelCollapsed value of true
        // means this click expands the panel.
        if (!WeShopDetailPageView.isPanelAnimating(pageView))
            if (WeShopDetailPageView.isPanelCollapsed(pageView)) {
                // The panel is made visible before the animation starts, so it can be seen while
                // its margin changes.
                WeShopDetailPageView.getParamLayout(pageView).setVisibility(View.VISIBLE);
                // setRotation only exists from API 11, so older devices skip rotating the expand
                // view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    WeShopDetailPageView.getExpandView(pageView).setRotation(180f);
                new HeightAnimationTask(pageView).execute(Math.abs(WeShopDetailPageView.getParamLayout(pageView).getHeight()), 15);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    WeShopDetailPageView.getExpandView(pageView).setRotation(360f);
                new HeightAnimationTask(pageView).execute(Math.abs(WeShopDetailPageView.getParamLayout(pageView).getHeight()), -22);
            }
    }
}
