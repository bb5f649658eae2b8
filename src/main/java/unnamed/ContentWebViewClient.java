/*
 * Watches page loading in the content WebView. It cancels loads with SSL errors, shows load errors
 * as a toast, and keeps a visit history. When a page finishes it sets the title, lets images load
 * and syncs cookies. It also routes link clicks through AppLog.resolveUrl, so the app decides
 * which links the WebView loads itself.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangdang.shop.client2496416.R;

final class ContentWebViewClient extends WebViewClient {
	/*
	 * 调用类
	 */
	final InitWebViewRunnable owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	ContentWebViewClient(InitWebViewRunnable owner) {
		this.owner = owner;
	}

	/*
	 * SSL证书错误时，中断加载
	 */
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}

	/*
	 * 网页载入失败的错误
	 * 
	 * @param view 调用的webview
	 * 
	 * @param errorCode 错误码
	 * 
	 * @param description 错误描述
	 * 
	 * @param failingUrl 出错的URL
	 */
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// This callback may not run on the UI thread, so the toast is posted to the activity's
		// handler instead of being shown here.
		this.owner.host.activity.handler.post(new ErrorToastRunnable2(this, description));
	}

	/*
	 * 访问网页URL时，更新访问记录
	 * 
	 * @param view 调用的webview
	 * 
	 * @param url 访问的URL
	 * 
	 * @param isReload 是否重新加载
	 */
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// A URL is left out of the history only when it contains "Jump.aspx?" and also starts with
		// the server base URL; every other URL is pushed.
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ServerConfig.getBaseUrl(view.getContext(), ""))) {
			this.owner.host.activity.history.push(new SelectableItem(url, false, true));
		}
	}

	/*
	 * 网页加载结束时，设置当前网页的标题，并允许加载图片
	 * 
	 * @param view 调用的webview
	 * 
	 * @param url 页面的URL
	 */
	@Override
	public final void onPageFinished(WebView view, String url) {

		// 设置允许刷新图片
		view.getSettings().setBlockNetworkImage(false);

		// With keepTitle set, the configured title stays and pageTitle is not touched; otherwise
		// the page's HTML title is decoded for display, with the app name as fallback.
		if (!this.owner.host.activity.pageConfig.keepTitle) {

			// 使用网页标题作为标题
			if (view.getTitle() != null) {
				this.owner.host.activity.setTitle(Html.fromHtml(view.getTitle()));
			} else {
				this.owner.host.activity.setTitle(R.string.app_name);
			}

			// pageTitle stores the raw, undecoded title, which can be null when the page has none.
			this.owner.host.activity.pageTitle = view.getTitle();
		}

		// 同步cookies
		CookieSyncManager.getInstance().sync();
		// Starts a PageLoadTask for the URL that just finished, after cookies are synced.
		new PageLoadTask(this.owner.host.activity, url, 0).start(new Object[0]);

		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {

		// true tells the WebView the app handled the URL, so it does not load it.
		boolean retval = true;

		// 解析内部链接
		UrlAction action = AppLog.resolveUrl(this.owner.host.activity, url);

		// Only a link that resolveUrl marks as original is loaded by the WebView itself, signalled
		// by returning false.
		if (action.original) {
			// 交给WebView加载
			super.shouldOverrideUrlLoading(view, url);
			retval = false;
		} else if (action.type == UrlActionType.ACTIONGROUP) {

			// 获得动作对应的值
			try {
				// An action group value is re-resolved as an "actionitems:" link; for example "12"
				// becomes "actionitems:12" and "007" becomes "actionitems:7". A non-numeric value
				// is only logged, and the click stays consumed.
				final int actionItems = Integer.parseInt(action.value);

				AppLog.resolveUrl(this.owner.host.activity, "actionitems:" + actionItems);
			} catch (NumberFormatException e) {
				AppLog.debug("ShopDebug", "invalid actiongroup value");
			}

		}

		return retval;
	}
}
