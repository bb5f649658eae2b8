/*
 * Dismisses the dialog when its button is pressed; the owning task passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener6 implements DialogInterface.OnClickListener {

	DialogDismissListener6(AddressErrorDialogTask owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
