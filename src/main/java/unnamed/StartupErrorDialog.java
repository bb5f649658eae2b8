/*
 * Runnable that StartupLoader posts after a startup exception. It shows a dialog with the
 * exception's message, a retry button that restarts loading, and a button that finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;

final class StartupErrorDialog implements Runnable {
	private Exception error;
	final StartupLoader owner;

	StartupErrorDialog(final StartupLoader owner, final Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
				.setMessage(this.error.getMessage())
				.setPositiveButton(R.string.retry, new RetryClickListener(this))
				.setNegativeButton(R.string.closeapp, new CloseAppClickListener(this))
				.show();
	}
}
