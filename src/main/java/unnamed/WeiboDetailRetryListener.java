/*
 * Action callback that passes the detail the view currently holds, as stored through setDetail, to
 * its activity's showHtmlInfo.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

public final class WeiboDetailRetryListener implements ActionCallback {
    private WeiboDetailPageView view;
    public WeiboDetailRetryListener(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        WeiboDetailPageView.activityOf(this.view).showHtmlInfo(WeiboDetailPageView.getDetail(this.view));
    }
}
