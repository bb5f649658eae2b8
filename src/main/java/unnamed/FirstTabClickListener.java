/*
 * Switches the detail view to tab index 0 on click; SecondTabClickListener does the same with
 * index 1.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class FirstTabClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public FirstTabClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        this.detailView.setTab(0);
    }
}
