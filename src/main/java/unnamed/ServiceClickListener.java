/*
 * On click, launches the serviceAction from the detail view's item info through ActionLauncher on
 * the page's activity. The third argument is null, and no login check is made.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class ServiceClickListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ServiceClickListener(WeShopDetailPageView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View paramView) {
        ActionLauncher.launch(WeShopDetailPageView.getActivity(this.detailView), WeShopDetailPageView.getItemInfo(this.detailView).serviceAction, null);
    }
}
