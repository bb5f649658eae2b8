/*
 * Close button of the startup error dialog; it finishes the main activity held by the owning
 * ErrorDialogRunnable2.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitAppListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 owner;
	
	
	
	ExitAppListener(ErrorDialogRunnable2 owner){
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {

		owner.activity.finish();
	}
}
