/*
 * Shows the status message of an update check that did not succeed as a long toast, posted on
 * handler2 from UpdateCheckRunnable.
 */
package unnamed;

import android.widget.Toast;

final class ShowUpdateResultRunnable implements Runnable {

	private UpdateCheckRunnable owner;

	/*
	 * 返回结果
	 */
	private UpdateInfo result;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 * 
	 * @param result 返回结果
	 */
	ShowUpdateResultRunnable(UpdateCheckRunnable owner, UpdateInfo result) {
		this.owner = owner;
		this.result = result;
	}

	public final void run() {
		// 通知更新信息
		Toast.makeText(this.owner.owner.adapter.activity, this.result.status.message, Toast.LENGTH_LONG).show();
	}

}
