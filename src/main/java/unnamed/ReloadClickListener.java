/*
 * Handles the toolbar refresh button by reloading the current page in the activity's WebView.
 */
package unnamed;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	/*
	 * 调用类
	 */
	private InitWebViewRunnable owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	ReloadClickListener(InitWebViewRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		this.owner.host.activity.webView.reload();
	}

}
