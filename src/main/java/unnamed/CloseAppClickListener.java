/*
 * Error-dialog button handler that finishes the activity reached through StartupErrorDialog and
 * its StartupLoader owner.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseAppClickListener implements DialogInterface.OnClickListener {
	private StartupErrorDialog owner;

	CloseAppClickListener(final StartupErrorDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		owner.owner.activity.finish();
	}
}
