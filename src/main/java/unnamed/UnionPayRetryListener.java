/*
 * OK button of the plugin prompt from PayAsyncTask: asks UnionPayHelper to install the plugin for
 * the task's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class UnionPayRetryListener implements OnClickListener {
	private PayAsyncTask task;
	UnionPayRetryListener(PayAsyncTask task) {
		this.task = task;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		UnionPayHelper.installPlugin(task.activity);
	}
}
