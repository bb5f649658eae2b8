/*
 * Shows an alert with the failure message from a receiver-update status. It runs on whatever
 * thread's handler it is posted to, and its only button dismisses the alert through
 * DialogDismissListener6.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressDetailView;

final class AddressErrorDialogTask implements Runnable {
	
	private AddressSubmitTask task;
	private StatusInfo result;

	AddressErrorDialogTask(AddressSubmitTask task, StatusInfo result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public final void run() {
		(new AlertDialog.Builder(WeShopReceiverAddressDetailView.activityOf(this.task.owner.pageView)))
        .setIcon(R.drawable.icon32x32)
        .setTitle(R.string.prompt)
        .setMessage(this.result.message)
        .setNeutralButton(R.string.close, new DialogDismissListener6(this)).show();
	}

}
