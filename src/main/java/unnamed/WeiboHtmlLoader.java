/*
 * Fetches detail content for the view's current item when run as a Runnable. A loading flag on the
 * view makes a second run return while one is in progress. On success, it shows the content and
 * clears both the flag and the progress dialog. On a failed status, it posts an HtmlResultPoster
 * to the view's handler. On an exception, it clears the flag, dismisses the dialog and posts an
 * ErrorDialogTask2.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

public final class WeiboHtmlLoader implements Runnable {
    final WeiboDetailPageView view;

    public WeiboHtmlLoader(WeiboDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // Skip when a load is already running.
        if (WeiboDetailPageView.isLoading(this.view)) {
            return;
        }
        // The flag is set before the fetch, so a run started meanwhile returns at the check above.
        WeiboDetailPageView.setLoading(this.view, true);
        AppLog.debug("ZhuiDebug", "StartLoadingHtml");
        try
        {
            // The result is stored on the view first and then read back through getDetail, so
            // WeiboDetailRetryListener later sees the same object.
            WeiboDetailPageView.setDetail(this.view,
                    AppLog.fetchWeiboHtmlInfo(WeiboDetailPageView.activityOf(this.view), WeiboDetailPageView.getWeiboItem(this.view).zid, WeiboDetailPageView.getWeiboItem(this.view).actionId, "", WeiboDetailPageView.getWeiboItem(this.view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getWeiboItem(this.view), true));

            AppLog.debug("ZhuiDebug", "EndLoadingHtml");
            if (!WeiboDetailPageView.getDetail(this.view).status.success) {
                StatusInfo localStatusInfo = WeiboDetailPageView.getDetail(this.view).status;
                // Posted to the handler so that showStatus runs on the handler's thread.
                WeiboDetailPageView.handlerOf(this.view).post(new HtmlResultPoster(this, localStatusInfo));
            } else {
                WeiboDetailPageView.showContent(
                        this.view,
                        WeiboDetailPageView.activityOf(this.view),
                        WeiboDetailPageView.getDetail(this.view).detail.weibo);
                WeiboDetailPageView.setLoading(this.view, false);
                WeiboDetailPageView.progressDialogOf(this.view).dismiss();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
            WeiboDetailPageView.setLoading(this.view, false);
            WeiboDetailPageView.progressDialogOf(this.view).dismiss();
            WeiboDetailPageView.handlerOf(this.view).post(new ErrorDialogTask2(this, localException));
        }
    }
}
