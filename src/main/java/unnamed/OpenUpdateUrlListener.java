/*
 * Handles the confirm button of the update dialog by opening the dialog's download URL with an
 * ACTION_VIEW intent, started from the options activity reached through the owner chain.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class OpenUpdateUrlListener implements DialogInterface.OnClickListener {

	private UpdateDialogRunnable owner;

	OpenUpdateUrlListener(UpdateDialogRunnable owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int whichButton) {
		Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.owner.downloadUrl));
		this.owner.owner.owner.adapter.activity.startActivity(intent);
	}

}
