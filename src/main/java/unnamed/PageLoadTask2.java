package unnamed;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

/**
 * Loads the next page of the reply list selected by listType on a background thread, then posts
 * the result to the view's handler.
 */
public final class PageLoadTask2 implements Runnable {
    final WeiboDetailPageView view;

    public PageLoadTask2(WeiboDetailPageView view) {
        this.view = view;
    }

    public final void run() {
        try {
            // listType 1 loads firstListPage and 2 loads secondListPage. Any other value loads
            // nothing, and the check below reads whatever pageData already holds.
            switch (this.view.listType) {
                case 1 :
                    WeiboDetailPageView.setPageData(this.view, AppLog
                            .loadDetailPage(this.view.activity, this.view.requestUrl,
                                    this.view.firstListPage, false));
                    break;
                case 2 :
                    WeiboDetailPageView.setPageData(this.view, AppLog
                            .loadDetailPage(this.view.activity, this.view.requestUrl,
                                    this.view.secondListPage, false));
                    break;
                default:
                    break;
            }
            // On failure the status is posted and progressDialog closes here. On success
            // ListUpdateTask closes it after merging the rows.
            if (!this.view.pageData.status.success) {
                StatusInfo weiboPage = this.view.pageData.status;
                this.view.handler.post(new PageResultTask(this, weiboPage));
                this.view.progressDialog.dismiss();
            } else this.view.handler.post(new ListUpdateTask(this));
        } catch (Exception e) {
            e.printStackTrace();
            // An exception also closes progressDialog, so it is never left open.
            this.view.progressDialog.dismiss();
        }
    }
}
