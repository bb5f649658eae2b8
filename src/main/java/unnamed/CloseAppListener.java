package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Finishes the activity that ran the auto-registration task; the task's context must be an
 * Activity, or the cast throws.
 */
final class CloseAppListener implements DialogInterface.OnClickListener {
	private AutoRegisterTask task;
	CloseAppListener(AutoRegisterTask task) {
		this.task = task;
	}
	public final void onClick(DialogInterface dialog, int which) {
		((Activity)task.context).finish();
		
	}
}
