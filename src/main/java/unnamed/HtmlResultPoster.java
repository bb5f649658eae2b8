/*
 * Runs on the handler WeiboHtmlLoader posts to, and passes the failed StatusInfo from a detail
 * load to the view's showStatus together with its activity.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

final class HtmlResultPoster implements Runnable {
    private WeiboHtmlLoader loader;
    private StatusInfo result;
    HtmlResultPoster(WeiboHtmlLoader detailPageView, StatusInfo statusInfo) {
        this.loader = detailPageView;
        this.result = statusInfo;
    }

    @Override
    public final void run() {
        this.loader.view.showStatus(WeiboDetailPageView.activityOf(this.loader.view), this.result);
    }
}
