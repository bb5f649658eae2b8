/*
 * Shows the message of an exception caught during a spinner reload, as a long toast on the
 * handler.
 */
package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.view.ActionView;

final class ToastErrorRunnable implements Runnable {
	private SpinnerSelectionListener owner;
	private Exception exception;
	
	ToastErrorRunnable(SpinnerSelectionListener owner, Exception exception) {
		this.owner = owner;
		this.exception = exception;
	}

	@Override
	public void run() {
		Toast.makeText(ActionView.getActivity(owner.actionView), exception
				.getMessage(), Toast.LENGTH_LONG).show();
	}
}
