/*
 * Dialog button handler that does nothing, so the button only dismisses the dialog; the prompt
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener {
	NoOpDialogListener(DownloadPromptListener prompt){
	}
	
	public final void onClick(DialogInterface dialog, int which) {

		// Do nothing
	}
}
