/*
 * Loads the content view's generated HTML into its web view with network images blocked.
 * ContentWebViewClient2 lifts the block in onPageFinished, so text appears before pictures.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ContentShowView;

public final class LoadHtmlRunnable
implements Runnable {
    private ContentShowView contentView;

    public LoadHtmlRunnable(ContentShowView contentShowView) {
        this.contentView = contentShowView;
    }

    @Override
    public final void run() {
        try {
            this.contentView.webView.getSettings().setBlockNetworkImage(true);
            AppLog.debug("ShopDebug", "ReadyLoadData");
            this.contentView.webView.loadDataWithBaseURL("", this.contentView.getHtml(), "text/html", "utf-8", "");
            AppLog.debug("ShopDebug", "StartLoadData");
            return;
        }
        catch (Exception exception) {
            // Any failure, including one from getHtml, is dropped without a log.
            return;
        }
    }
}
