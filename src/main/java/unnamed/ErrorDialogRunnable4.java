/*
 * Shows an alert carrying the message of an exception from LoadDataRunnable, with retry
 * (RetryClickListener3 reruns the load task) and close (FinishClickListener3 finishes the
 * activity).
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListView;

final class ErrorDialogRunnable4 implements Runnable {
	private Exception e;

	/**
	 * Both button listeners reach the list view through this field.
	 */
	final LoadDataRunnable owner;

	ErrorDialogRunnable4(LoadDataRunnable owner, Exception e) {
		this.owner = owner;
		this.e = e;
	}

	@Override
	public final void run() {
		try {
			// Handle Exception
			new AlertDialog.Builder(CListView.getActivity(owner.listView)).setIcon(
					R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(
					e.getMessage()).setPositiveButton(R.string.retry,
					new RetryClickListener3(this)).setNegativeButton(
					R.string.close, new FinishClickListener3(this)).show();
		} catch (Exception ex) {
		}
	}
}
