/*
 * Handles the browser back button: it goes to the previous page when the web view allows it and
 * sets the forward button's image, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.InnerWebView;

/**
 * 浏览器向后导航单击事件响应.
 * 
 *
 */
public final class BrowserBackClickListener implements View.OnClickListener {
	private InnerWebView webView;

	public BrowserBackClickListener(InnerWebView view) {
		webView = view;
	}

	@Override
	public final void onClick(View backButton) {
		if (webView.webView.canGoBack()) { // 有前一网页
			webView.webView.goBack(); // 返回到前一网页
			// After going back, the forward button is lit if historyforward holds more than one
			// entry or the web view can go forward; otherwise it shows the locked image.
			if (webView.historyforward.size() > 1 || webView.webView.canGoForward()) {
				// 存在下一个网页，向前导航按钮呈高亮状态
				webView.forward.setImageResource(R.drawable.button_icon_browserforward);
			} else
				webView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
		} else { // 无前一网页，关闭浏览器Activity
			webView.context.finish();
		}
	}
}
