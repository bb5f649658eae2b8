/*
 * Negative-button handler for the update notice that does nothing, so the button only dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelUpdateListener implements DialogInterface.OnClickListener {
	CancelUpdateListener(UpdateNoticeRunnable dialog) {
		
	}
	
	public final void onClick(DialogInterface dialog, int which) {

	}
}
