/*
 * Close-button handler for the JavaScript alert; its body is empty, so pressing the button only
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
	NoOpClickListener(final CustomWebChromeClient owner) {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
