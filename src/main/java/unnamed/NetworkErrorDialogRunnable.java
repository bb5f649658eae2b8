/*
 * Shows an alert with the message of a ContentPageLoader failure, offering retry through
 * ReloadClickListener3 or close through ExitClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.widget.Toast;

import com.dangdang.shop.client2496416.R;

final class NetworkErrorDialogRunnable implements Runnable {
	private Exception e;

	final ContentPageLoader owner;

	NetworkErrorDialogRunnable(ContentPageLoader owner,
                               Exception e) {
		this.owner = owner;
		this.e = e;
	}

	@Override
	public final void run() {
		try {
			// Handle Exception
			new AlertDialog.Builder(owner.view.context)
					.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(e.getMessage()).setPositiveButton(
							R.string.retry, new ReloadClickListener3(this))
					.setNegativeButton(R.string.close, new ExitClickListener(this))
					.show();
		} catch (Exception ex) {
			// If the dialog cannot be shown, the same message falls back to a long toast on the
			// view's context.
			Toast.makeText(owner.view.context, e.getMessage(),
					Toast.LENGTH_LONG).show();
		}
	}
}
