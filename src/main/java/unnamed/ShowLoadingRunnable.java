/*
 * Runs on the activity's handler to start the loading phase. It colours the advert view with
 * loadingConfig.backgroundColor, makes it visible, then shows the loading dialog that
 * HideLoadingRunnable later dismisses.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.HtmlModeActivity;

/*
 * 显示loading的线程类
 */

final class ShowLoadingRunnable implements Runnable {

	/*
	 * 线程管理类
	 */
	private AdvPopupRunnable host = null;

	/*
	 * 构造函数
	 * 
	 * @param host 线程管理类
	 */
	ShowLoadingRunnable(AdvPopupRunnable host) {
		this.host = host;
	}

	public final void run() {
		// 设置背景色
		HtmlModeActivity.getAdvView(this.host.activity).setBackgroundColor(host.activity.loadingConfig.backgroundColor);
		// 显示进度层
		HtmlModeActivity.getAdvView(this.host.activity).setVisibility(View.VISIBLE);

		// 显示进度边框窗体
		HtmlModeActivity.getLoadingDialog(this.host.activity).show();
	}

}
