/*
 * A button listener for the About dialog that ignores its owner and does nothing, so pressing it
 * only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopAboutListener implements DialogInterface.OnClickListener {

	NoopAboutListener(AboutClickListener owner) {
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		// 什么都不做
	}

}
