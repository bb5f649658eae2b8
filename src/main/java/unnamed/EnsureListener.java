/*
 * Confirm button of an exit dialog: marks the owner activity's result as OK, asks the application
 * to finish its activities, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.PhoneGap;

public final class EnsureListener implements DialogInterface.OnClickListener {
	private PhoneGap owner;

	public EnsureListener(PhoneGap owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// setResult has to run before the activity finishes for the result to be kept.
		owner.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAll();
		// Ends the whole process, so nothing queued after this click runs.
		System.exit(0);
	}
}
