/*
 * Shows the server's status message from a failed spinner reload as a long toast.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.view.ActionView;

final class ToastMessageRunnable implements Runnable {
	private SpinnerSelectionListener owner;
	private String message;
	
	ToastMessageRunnable(SpinnerSelectionListener owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		Toast.makeText(ActionView.getActivity(owner.actionView), message, Toast.LENGTH_LONG).show();
	}
}
