/*
 * Handles page events for the inner web view. Load errors become a toast posted through the view's
 * handler, and SSL errors cancel the load. Each visited URL is pushed onto historyback. A finished
 * page re-enables images, stores its title, posts a navigation update, syncs cookies and starts a
 * PageLoadTask. Link clicks go through AppLog.resolveUrl, whose action decides whether the WebView
 * loads the URL itself.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.List;

import com.dangdang.shop.client2496416.view.InnerWebView;

public final class InnerWebViewClient extends WebViewClient
{
    final InnerWebView innerWebView;

    public InnerWebViewClient(InnerWebView innerWebView)
    {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        this.innerWebView.mHandler.post(new WebErrorToastRunnable(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Cancelling aborts the load rather than continuing past the certificate error.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        // A URL is skipped only when it both contains Jump.aspx? and starts with the server base
        // URL; a Jump.aspx? link on another host is still pushed.
        if ((url.indexOf("Jump.aspx?") < 0) || (!(url.startsWith(ServerConfig.getBaseUrl(view.getContext(), "")))))
            this.innerWebView.historyback.push(new SelectableItem(url, false, true));
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        view.getSettings().setBlockNetworkImage(false);
        this.innerWebView.OrgTitle = view.getTitle();

        // getTitle can return null, so an empty string is stored instead and later readers of
        // OrgTitle need no null check.
        if (this.innerWebView.OrgTitle == null)
            this.innerWebView.OrgTitle = "";

        this.innerWebView.mHandler.post(new WebNavUpdateRunnable(this));

        CookieSyncManager.getInstance().sync();

        new PageLoadTask(this.innerWebView.context, url, 0).start(new Object[0]);

        super.onPageFinished(view, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean isHandled = false;
        // Called before the branches, so it also runs for the redirect case, whose action goes
        // unused.
        UrlAction action = AppLog.resolveUrl(this.innerWebView.context, url);
        if (url.startsWith("http://redirect.simba.taobao.com"))
        {
            // Hand the link to the Taobao app when it is installed
            Uri uri = Uri.parse(url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);

            List<ResolveInfo> resolveInfos = this.innerWebView.context.getPackageManager().queryIntentActivities(intent, 0);
            // If no matching activity has the checked package name, isHandled stays false and the
            // WebView loads the URL itself.
            for (ResolveInfo resolveInfo : resolveInfos)
            {
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao"))
                {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    this.innerWebView.context.startActivity(intent);
                    isHandled = true;
                    break;
                }
            }
        }
        else if (action.original)
        {
            // When action.original is set, false is returned so the WebView loads the URL
            // normally.
            super.shouldOverrideUrlLoading(view, url);
            isHandled = false;
        }
        else if (action.type == UrlActionType.ACTIONGROUP)
        {
            // A value that is not a decimal integer opens nothing.
            try
            {
                // For example a value of "12" resolves "actionitems:12"; the returned action is
                // discarded.
                int id = Integer.parseInt(action.value);
                AppLog.resolveUrl(this.innerWebView.context, "actionitems:" + id);
            }
            catch (NumberFormatException e)
            {
                AppLog.debug("ZhuiDebug", "invalid actiongroup value");
            }
            isHandled = true;
        }
        else
        {
            // Any other action type returns true, so the WebView does not load the URL.
            isHandled = true;
        }

        return isHandled;
    }
}
