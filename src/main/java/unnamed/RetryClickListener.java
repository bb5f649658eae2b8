/*
 * Retry button of the startup error dialog; it marks the activity as loading and runs the
 * activity's load runnable again.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.main;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private StartupErrorDialog owner;

	RetryClickListener(final StartupErrorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		AppLog.log("loadContent Start 5");
		main.setLoading(owner.owner.activity, true);
		// A new Thread is created on each click because a started Thread cannot be started again.
		new Thread(main.getLoadRunnable(owner.owner.activity)).start();
	}
}
