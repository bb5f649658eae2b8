/*
 * Handles the toolbar forward button, moving the WebView forward one page; when there is no
 * forward history the click is ignored.
 */
package unnamed;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener {

	/*
	 * 调用类
	 */
	private InitWebViewRunnable owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	ForwardClickListener(InitWebViewRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {

		if (this.owner.host.activity.webView.canGoForward()) {
			this.owner.host.activity.webView.goForward();
		}
	}

}
