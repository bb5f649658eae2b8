/*
 * Builds and shows an alert with a close button. When the status has actions, the message becomes
 * the title and each action's title becomes a list item handled by ActionListClickListener.
 * Otherwise the message is the body under the prompt title.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;

/** Error dialog of ActionLauncher.showError: the message, or the status's actions, and close. */
public final class StatusDialogRunnable implements Runnable {
	private final Activity activity;
	private final String message;
	private final StatusInfo status;

	public StatusDialogRunnable(Activity activity, String message, StatusInfo status) {
		this.activity = activity;
		this.message = message;
		this.status = status;
	}

	@Override
	public final void run() {
		// Skips the dialog once the activity is finishing, so nothing is attached to a window that
		// is going away.
		if (activity.isFinishing()) {
			return;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt).setNegativeButton(R.string.close, null);
		if (status != null && status.actions != null && status.actions.size() > 0) {
			// Names are kept in list order, so item i in the dialog maps to status.actions.get(i).
			CharSequence[] names = new CharSequence[status.actions.size()];
			for (int i = 0; i < names.length; i++) {
				names[i] = ((ActionItem) status.actions.get(i)).title;
			}
			// setTitle replaces the prompt title set on the builder above.
			builder.setTitle(message).setItems(names, new ActionListClickListener(activity, status.actions));
		} else {
			builder.setMessage(message);
		}
		builder.show();
	}
}
