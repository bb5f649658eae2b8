/*
 * Close button of the network error dialog: finishes the context of the view held by the dialog's
 * ContentPageLoader.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements android.content.DialogInterface.OnClickListener {
	private NetworkErrorDialogRunnable owner;

	ExitClickListener(NetworkErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.owner.view.context.finish();
	}
}
