/*
 * Switches the detail view to tab index 1 on click, the counterpart of FirstTabClickListener's
 * index 0.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class SecondTabClickListener implements View.OnClickListener {

    private WeShopDetailPageView detailView;

    public SecondTabClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        this.detailView.setTab(1);
    }
}
