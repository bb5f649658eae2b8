/*
 * Callback that reloads the detail page: each time it fires, it calls
 * WeiboDetailPageView.loadDetail with the view and the view's activity.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

public final class WeiboDetailLoadListener implements Callback {
    private WeiboDetailPageView view;
    public WeiboDetailLoadListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onCallback() {
        WeiboDetailPageView.loadDetail(this.view, WeiboDetailPageView.activityOf(this.view));
    }
}
