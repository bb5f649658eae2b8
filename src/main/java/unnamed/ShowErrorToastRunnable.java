/*
 * Shows the message of an exception thrown during the update check as a long toast. It is posted
 * to handler2 so the toast is made from the handler's thread.
 */
package unnamed;

import android.widget.Toast;

final class ShowErrorToastRunnable implements Runnable {

	private UpdateCheckRunnable owner;

	/*
	 * 异常
	 */
	private Exception exception;

	/*
	 * 构造函数
	 * 
	 * @param owner 调用类
	 * 
	 * @param exception 异常
	 */
	ShowErrorToastRunnable(UpdateCheckRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	public final void run() {
		Toast.makeText(this.owner.owner.adapter.activity, this.exception.getMessage(), Toast.LENGTH_LONG).show();
	}

}
