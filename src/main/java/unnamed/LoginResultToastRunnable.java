/*
 * Shows the server's status message for a rejected login as a long toast, posted by LoginRunnable
 * through the activity handler.
 */
package unnamed;

import android.widget.Toast;

final class LoginResultToastRunnable implements Runnable {
	private LoginRunnable task;
	private LoginResult result;
	
	LoginResultToastRunnable(LoginRunnable task, LoginResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(task.listener.view.activity, result.status.message, Toast.LENGTH_LONG).show();
	}
}
