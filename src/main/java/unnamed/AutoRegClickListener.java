/*
 * Dialog button handler that starts an AutoRegisterTask on the activity reached through the owning
 * NoRegDialogRunnable and its StartupLoader.
 */
package unnamed;

import android.content.DialogInterface;

final class AutoRegClickListener implements DialogInterface.OnClickListener {
	private NoRegDialogRunnable owner;

	AutoRegClickListener(final NoRegDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		new AutoRegisterTask(owner.owner.activity).execute();
	}
}
