/*
 * Handles the toolbar back button. It steps back in the WebView history when it can; otherwise it
 * asks whether to quit, and the dialog's two listeners either end the app or set a cancelled
 * result.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dangdang.shop.client2496416.R;

/*
 * 后退按钮的按钮监听类
 */

final class BackButtonClickListener implements View.OnClickListener {

	/*
	 * 调用类
	 */
	final InitWebViewRunnable owner;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 */
	BackButtonClickListener(InitWebViewRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {

		// Going back is tried first, so the exit prompt appears only once the history is empty.
		if (owner.host.activity.webView.canGoBack()) {
			owner.host.activity.webView.goBack();

		} else {
			// 确认退出提示框
			new AlertDialog.Builder(owner.host.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.warnstring5)
					.setPositiveButton(R.string.ensure, new BackConfirmExitListener(this)).setNegativeButton(R.string.cancel, new BackCancelExitListener(this))
					.show();
		}
	}

}
