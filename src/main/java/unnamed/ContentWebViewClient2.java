/*
 * Drives the content web view. Link taps are turned into page reloads, action launches or normal
 * loads, and the view's own back and forward stacks are kept up to date. Image loading is restored
 * when a page finishes, and load errors are posted to the view's handler as toasts. The model
 * supplies the actions that numeric action links index into.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ContentShowView;

public final class ContentWebViewClient2
extends WebViewClient {
    final ContentShowView contentView;
    private HtmlPageInfo model;

    public ContentWebViewClient2(ContentShowView contentShowView, HtmlPageInfo htmlPageInfo) {
        this.contentView = contentShowView;
        this.model = htmlPageInfo;
    }

    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any SSL error cancels the load, so the page is not shown.
        sslErrorHandler.cancel();
    }

    public final void onReceivedError(WebView webView, int n, String string, String string2) {
        this.contentView.mHandler.post(new LoadErrorToastRunnable(this, string));
    }

    public final void onPageStarted(WebView webView, String string, Bitmap bitmap) {
        AppLog.debug("ShopDebug", "onPageStarted:" + string);
    }

    public final void doUpdateVisitedHistory(WebView webView, String string, boolean bl) {
        // The flag is true for reloads. Only new navigations clear the forward stack and may add a
        // back entry.
        if (!bl) {
            this.contentView.historyforward.clear();
            // A URL is skipped only when it both contains Jump.aspx? and starts with the server
            // base URL. Nothing is recorded unless the last resolved link was marked original.
            if (this.contentView.IsOrgURL && (string.indexOf("Jump.aspx?") < 0 || !string.startsWith(ServerConfig.getBaseUrl(webView.getContext(), "")))) {
                this.contentView.historyback.push(new SelectableItem(string, false, true));
            }
        }
    }

    public final void onPageFinished(WebView webView, String string) {
        AppLog.debug("ShopDebug", "onPageFinished");
        // Lifts the image block set before the HTML load, so images arrive after the text.
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // The forward icon shows as locked when the view's forward stack has at most one entry and
        // the web view cannot go forward itself.
        if (this.contentView.historyforward.size() <= 1 && !this.contentView.webView.canGoForward()) {
            this.contentView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
        } else {
            this.contentView.forward.setImageResource(R.drawable.button_icon_browserforward);
        }
        new PageLoadTask(this.contentView.context, string, 0).start(new Object[0]);
        super.onPageFinished(webView, string);
    }

    public final boolean shouldOverrideUrlLoading(WebView webView, String string) {
        UrlAction urlAction = AppLog.resolveUrl(this.contentView.context, string);
        this.contentView.IsOrgURL = urlAction.original;
        // A reload replaces url and NavID only with non-empty values, reloads on a new thread and
        // posts the scroll-to-top toast. It returns true so the web view does not load the link
        // itself.
        if (urlAction.reload) {
            if (!urlAction.url.equals("")) {
                this.contentView.url = urlAction.url;
            }
            if (!urlAction.navId.equals("")) {
                this.contentView.NavID = urlAction.navId;
            }
            new Thread(this.contentView.loadContent).start();
            this.contentView.mHandler.post(new ScrollTopRunnable(this));
            return true;
        }
        if (urlAction.type == UrlActionType.ACTION) {
            // The value is an index into the model's actions. An index at or past the size
            // launches nothing, but the link is still consumed.
            if (this.model.actions.size() > Integer.parseInt(urlAction.value)) {
                ActionItem actionItem = (ActionItem)this.model.actions.get(Integer.parseInt(urlAction.value));
                ActionLauncher.launch(this.contentView.context, actionItem, null);
            }
            return true;
        }
        // Original links return false so the web view loads them itself. Every link that reaches
        // the code below is consumed.
        if (urlAction.original) {
            super.shouldOverrideUrlLoading(webView, string);
            return false;
        }
        if (urlAction.type == UrlActionType.ACTIONGROUP) {
            try {
                int n = Integer.parseInt(urlAction.value);
                AppLog.resolveUrl(this.contentView.context, "actionitems:" + n);
            } catch (NumberFormatException e) {
                AppLog.debug("ShopDebug", "invalid actiongroup value");
            }
        }
        return true;
    }
}
