/*
 * Handles page events for a module page's web view. SSL errors cancel the load. A finished page
 * turns image loading on, shows the web view, clears the module's loading flag, syncs cookies and
 * starts a PageLoadTask. Mail, map and phone links go to external apps; other links go through
 * AppLog.resolveUrl as in InnerWebViewClient.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient
{
    private ModulePageView moduleView;

    public ModuleWebViewClient(ModulePageView moduleView)
    {
        this.moduleView = moduleView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        AppLog.debug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        AppLog.debug("ZhuiDebug", "onPageFinished");

        super.onPageFinished(view, url);

        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        // Clears the flag that ModuleLoadRunnable set for HTML pages, which ModuleContentUpdater
        // leaves set on that path.
        ModulePageView.setLoading(this.moduleView, false);

        CookieSyncManager.getInstance().sync();

        new PageLoadTask(ModulePageView.getActivity(this.moduleView), url, 0).start(new Object[0]);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        boolean isHandled = false;

        // Only these three prefixes bypass resolveUrl, and the match is case-sensitive, so
        // "MAILTO:" still goes to resolveUrl.
        if ((!(url.startsWith("mailto:"))) && (!(url.startsWith("geo:"))) && (!(url.startsWith("tel:"))))
        {
            UrlAction action = AppLog.resolveUrl(ModulePageView.getActivity(this.moduleView), url);
            if (action.original)
            {
                super.shouldOverrideUrlLoading(view, url);
                isHandled = false;
            }
            else if (action.type == UrlActionType.ACTIONGROUP)
            {
                // A value that is not an integer opens nothing.
                try
                {
                    // A value such as "7" resolves "actionitems:7" and the result is discarded;
                    // true is returned either way, so the page stays put.
                    int id = Integer.parseInt(action.value);
                    AppLog.resolveUrl(ModulePageView.getActivity(this.moduleView), "actionitems:" + id);
                }
                catch (NumberFormatException e)
                {
                    AppLog.debug("ZhuiDebug", "invalid actiongroup value");
                }
                isHandled = true;
            }
            else
            {
                // Other action types return true and the WebView does not load the URL.
                isHandled = true;
            }
        }
        else
        {
            // Mail, map and phone links are opened by other apps
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            // Throws ActivityNotFoundException if no app handles the scheme.
            ModulePageView.getActivity(this.moduleView).startActivity(intent);
            isHandled = true;
        }

        return isHandled;
    }
}
