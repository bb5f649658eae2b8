/*
 * Sets up the HTML page screen. It resets extraData, takes the start URL from pageConfig and
 * stores the toolbar views on the activity. It attaches the button listeners, or hides the
 * controls when the toolbar is off. It then configures the content WebView, installs its clients
 * and loads the URL. The listeners all keep this runnable as owner and reach the activity and its
 * webView through host.activity.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.HtmlModeActivity;
import com.dangdang.shop.client2496416.JavascriptInterface;
import com.dangdang.shop.client2496416.R;

final class InitWebViewRunnable implements Runnable {

	/*
	 * 线程管理类
	 */
	final AdvPopupRunnable host;

	/*
	 * 构造函数
	 * 
	 * @param host 线程管理类
	 */
	InitWebViewRunnable(AdvPopupRunnable host) {
		this.host = host;
	}

	public final void run() {
		// 设置要加载的URL
		this.host.activity.extraData = "";
		this.host.activity.currentUrl = host.activity.pageConfig.url;
		// Each view is stored through a static setter first, because the getter calls below read
		// these stored references.
		HtmlModeActivity.setToolbar(this.host.activity, (LinearLayout) host.activity.findViewById(R.id.toolbar));
		HtmlModeActivity.setBackButton(this.host.activity, (ImageView) host.activity.findViewById(R.id.back));
		HtmlModeActivity.setForwardButton(this.host.activity, (ImageView) host.activity.findViewById(R.id.forward));
		HtmlModeActivity.setMenuButton(this.host.activity, (ImageView) host.activity.findViewById(R.id.menu));
		HtmlModeActivity.setRefreshButton(this.host.activity, (ImageView) host.activity.findViewById(R.id.refresh));
		HtmlModeActivity.setGoBackButton(this.host.activity, (ImageView) host.activity.findViewById(R.id.goback));
		HtmlModeActivity.setShareButton(this.host.activity, (ImageView) host.activity.findViewById(R.id.share));
		// The share button is hidden in both toolbar modes.
		HtmlModeActivity.getShareButton(this.host.activity).setVisibility(View.GONE);

		// With the toolbar on, the go-back button gets both a click listener and a touch listener,
		// and the touch listener also lets that button be dragged.
		if (this.host.activity.pageConfig.showToolbar == true) {
			// 返回按钮的按钮监听
			HtmlModeActivity.getBackButton(this.host.activity).setOnClickListener(new BackButtonClickListener(this));

			// 前进按钮的按钮监听
			HtmlModeActivity.getForwardButton(this.host.activity).setOnClickListener(new ForwardClickListener(this));

			// 刷新按钮的按钮监听
			HtmlModeActivity.getRefreshButton(this.host.activity).setOnClickListener(new ReloadClickListener(this));

			// 返回按钮
			HtmlModeActivity.getGoBackButton(this.host.activity).setOnClickListener(new MenuBackExitClickListener(this));

			// 设置返回按钮的触摸监听器
			HtmlModeActivity.getGoBackButton(this.host.activity).setOnTouchListener(new ToolbarTouchListener(this));

			// 设置菜单按钮的触摸监听器
			HtmlModeActivity.getMenuButton(this.host.activity).setOnTouchListener(new HtmlTouchListener(this));
		} else {
			// With the toolbar off, the go-back and menu buttons and the toolbar view are hidden
			// and no listeners are attached.
			HtmlModeActivity.getGoBackButton(this.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuButton(this.host.activity).setVisibility(View.GONE);
			HtmlModeActivity.getToolbarView(this.host.activity).setVisibility(View.GONE);
		}

		// 取得WebView的句柄，并设置监听器
		this.host.activity.webView = (WebView) host.activity.findViewById(R.id.contentwebview);
		this.host.activity.webView.getSettings().setJavaScriptEnabled(true);
		this.host.activity.webView.getSettings().setSaveFormData(false);
		// Form data and passwords are not saved, and zoom is off.
		this.host.activity.webView.getSettings().setSavePassword(false);
		this.host.activity.webView.getSettings().setSupportZoom(false);
		this.host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		this.host.activity.webView.requestFocus(View.FOCUS_DOWN);
		this.host.activity.webView.getSettings().setDatabaseEnabled(true);
		this.host.activity.webView.getSettings().setDomStorageEnabled(true);

		// The stock WebChromeClient is wrapped in a FileChooserChromeClient.
		this.host.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
		this.host.activity.webView.setOnTouchListener(new ViewTouchListener(this));
		this.host.activity.webView.setDownloadListener(new DownloadStartListener(this));

		this.host.activity.webView.getSettings().setSupportMultipleWindows(false);
		this.host.activity.webView.getSettings().setUseWideViewPort(true);
		this.host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		this.host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// Scripts in loaded pages can call the JavascriptInterface methods through the global name
		// "zhuievent".
		this.host.activity.webView.addJavascriptInterface(new JavascriptInterface(host.activity), "zhuievent");
		this.host.activity.webView.setWebViewClient(new ContentWebViewClient(this));
		// Network images stay blocked during the load; ContentWebViewClient.onPageFinished
		// unblocks them once the page has finished.
		this.host.activity.webView.getSettings().setBlockNetworkImage(true);
		// Loading starts last, after every setting and client is in place, so the first page
		// already uses them.
		this.host.activity.webView.loadUrl(this.host.activity.currentUrl);
		AppLog.log("ShopDebug", this.host.activity.currentUrl);
	}

}
