/*
 * Positive-button handler for the update notice. It writes the notice id and check date to main's
 * preferences, then opens the notice URL with a VIEW intent if one was given.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dangdang.shop.client2496416.main;

final class ConfirmUpdateListener implements DialogInterface.OnClickListener {
	private UpdateNoticeRunnable dialog;
	
	ConfirmUpdateListener(UpdateNoticeRunnable dialog) {
		this.dialog = dialog;
	}
	
	public final void onClick(DialogInterface which, int i) {

		main.getPrefs().putString("NotifyLastID", dialog.notifyId);
		main.getPrefs().putString("NotifyLastCheckDate", dialog.checkDate);
		// With an empty URL nothing is opened, and only the two preference values are written.
		if (!dialog.url.equals("")) {
			Intent updateIntent = new Intent("android.intent.action.VIEW", Uri.parse(dialog.url));
			dialog.activity.startActivity(updateIntent);
		}
		

	}
}
