/*
 * Shows the failure's message in a long toast; LoginRunnable posts it through the activity handler
 * so it runs on that handler's thread.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorToastRunnable implements Runnable {
	private LoginRunnable task;
	private Exception exception;
	
	LoginErrorToastRunnable(LoginRunnable task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}
	
	@Override
	public final void run() {
		Toast.makeText(task.listener.view.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
