/*
 * Runs on InnerWebView's handler after a page finishes: picks the forward button's enabled or
 * locked icon, then shows the stored page title.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;

final class WebNavUpdateRunnable implements Runnable
  {
    private InnerWebViewClient client;

    WebNavUpdateRunnable(InnerWebViewClient client)
    {
      this.client = client;
    }

    @Override
    public final void run()
    {
      // Forward is enabled when historyforward has more than one entry or the WebView can go
      // forward.
      if ((this.client.innerWebView.historyforward.size() > 1) || (this.client.innerWebView.webView.canGoForward()))
        this.client.innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward);
      else
        this.client.innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);

      this.client.innerWebView.context.showTitleAndList(this.client.innerWebView.OrgTitle, null);
    }
  }
