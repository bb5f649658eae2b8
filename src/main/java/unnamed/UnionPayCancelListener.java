/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package unnamed;

import android.content.DialogInterface;

final class UnionPayCancelListener implements DialogInterface.OnClickListener {
	UnionPayCancelListener(PayAsyncTask task) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
