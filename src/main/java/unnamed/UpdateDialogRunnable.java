/*
 * Shows the update dialog on handler2's thread with the text built by UpdateCheckRunnable.
 * Confirming opens downloadUrl through OpenUpdateUrlListener, and declining does nothing beyond
 * dismissing. downloadUrl is a package-visible field because that listener reads it.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;

final class UpdateDialogRunnable implements Runnable {

	final UpdateCheckRunnable owner;

	/*
	 * 消息
	 */
	private String message;

	/*
	 * 下载URL
	 */
	final String downloadUrl;

	UpdateDialogRunnable(UpdateCheckRunnable owner, String message, String downloadUrl) {
		this.owner = owner;
		this.message = message;
		this.downloadUrl = downloadUrl;
	}

	public final void run() {
		// The button labels are resolved before the builder call, since setPositiveButton and
		// setNegativeButton take the label text here.
		final String ensureUpdate = this.owner.owner.adapter.activity.getString(R.string.ensureupdate);
		final String notUpdate = this.owner.owner.adapter.activity.getString(R.string.notupdate);

		new AlertDialog.Builder(this.owner.owner.adapter.activity).setIcon(R.drawable.icon32x32).setTitle(R.string.updatesoftware).setMessage(this.message)
				.setPositiveButton(ensureUpdate, new OpenUpdateUrlListener(this)).setNegativeButton(notUpdate, new NoopCancelListener(this)).show();
	}

}
