/*
 * Shows a load error on the UI thread, offering retry or close. It then marks the view loaded.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

final class ErrorDialogRunnable implements Runnable {
	final FetchRunnable owner;
	private Exception exception;
	
	ErrorDialogRunnable(FetchRunnable owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	public void run() {
		try {
			// The message is the exception's own text. Retry goes to ActionReloadListener and
			// close finishes the activity.
			new AlertDialog.Builder(ActionView.getActivity(owner.actionView))
					   .setIcon(R.drawable.icon32x32)
					   .setTitle(R.string.prompt)
					   .setMessage(exception.getMessage())
					   .setPositiveButton(R.string.retry, new ActionReloadListener(this))
					   .setNegativeButton(R.string.close, new DialogCloseListener(this))
					   .show();
			
			// This runs only if the dialog was shown. Any exception from building the dialog is
			// swallowed.
			ActionView.setLoaded(owner.actionView,true);
		} catch (Exception ex) {
		}
	}
}
