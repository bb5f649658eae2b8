/*
 * Runs on the activity's handler to end the loading phase. It dismisses the loading dialog, then
 * schedules the activity's advert runnable after loadingConfig.delay milliseconds.
 */
package unnamed;

import com.dangdang.shop.client2496416.HtmlModeActivity;

/*
 * 隐藏loading的线程类
 */

final class HideLoadingRunnable implements Runnable {

	/*
	 * 线程管理类
	 */
	private AdvPopupRunnable host = null;

	/*
	 * 构造函数
	 * 
	 * @param host 线程管理类
	 */
	HideLoadingRunnable(AdvPopupRunnable host) {
		this.host = host;
	}

	public final void run() {
		// 隐藏进度边框窗体
		HtmlModeActivity.getLoadingDialog(this.host.activity).dismiss();
		this.host.activity.handler.postDelayed(HtmlModeActivity.getAdvRunnable(this.host.activity), this.host.activity.loadingConfig.delay);
	}

}
