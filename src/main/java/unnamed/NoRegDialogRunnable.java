/*
 * Runnable that StartupLoader posts when no login is stored and AutoReg is empty. It shows a
 * three-button prompt: login opens LoginActivity, the neutral button opens RegActivity, and the
 * negative button starts auto-registration.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;

final class NoRegDialogRunnable implements Runnable {
	/**
	 * Package-visible so that the three button listeners can reach the activity through it.
	 */
	final StartupLoader owner;

	NoRegDialogRunnable(final StartupLoader owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(owner.activity)
				.setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(owner.activity.getString(R.string.FirstStr))
				.setPositiveButton(R.string.login, new LoginClickListener3(this))
				.setNeutralButton(R.string.unautoreg, new UnregRegClickListener(this))
				.setNegativeButton(R.string.autoreg, new AutoRegClickListener(this)).show();
	}
}
