/*
 * Moves the inner web view forward one page when it has a next page; with no next page, a click
 * does nothing.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.InnerWebView;

/**
 * 向前导航按钮单击事件响应.
 *
 */
public final class BrowserForwardClickListener implements View.OnClickListener {
	private InnerWebView webView;

	public BrowserForwardClickListener(InnerWebView view) {
		webView = view;
	}

	@Override
	public final void onClick(View v) {
		if (webView.webView.canGoForward()) // 存在下一个网页
			webView.webView.goForward(); // 前进到下一个网页
	}
}
