/*
 * Reloads the current page of the inner web view's WebView when the attached view is clicked; the
 * clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.InnerWebView;

public final class WebViewReloadClickListener implements View.OnClickListener
{
    private InnerWebView innerWebView;

    public WebViewReloadClickListener(InnerWebView innerWebView)
    {
        this.innerWebView = innerWebView;
    }

    @Override
    public final void onClick(View view)
    {
        this.innerWebView.webView.reload();
    }
}
