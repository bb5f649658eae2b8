/*
 * A button listener for the update dialog that ignores its owner and does nothing, so declining
 * just dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopCancelListener implements DialogInterface.OnClickListener {

	NoopCancelListener(UpdateDialogRunnable owner) {
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// 什么都不做
	}

}
