package unnamed;

import android.content.DialogInterface;

/**
 * "Close" of a page's alert() dialog: the dialog just closes.
 */
final class JsAlertCloseClickListener implements DialogInterface.OnClickListener {
	JsAlertCloseClickListener(WebFileChooserClient owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
