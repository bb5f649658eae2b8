/*
 * Handles the click on the toolbar's go-back button. It steps back in the WebView history when
 * possible; otherwise it shows the quit prompt, whose buttons lead to the Menu exit listeners.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class MenuBackExitClickListener implements View.OnClickListener {

	/*
	 * 调用类
	 */
	final InitWebViewRunnable owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	MenuBackExitClickListener(InitWebViewRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {

		// Going back takes priority; the quit prompt appears only when the history is empty.
		if (this.owner.host.activity.webView.canGoBack()) {
			this.owner.host.activity.webView.goBack();

		} else {
			// 确认退出提示框
			new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new MenuConfirmExitListener(this))
					.setNegativeButton(R.string.cancel, new MenuCancelExitListener(this)).show();
		}
	}

}
