package unnamed;

import android.content.DialogInterface;

final class UnionPayCancelListener implements DialogInterface.OnClickListener {
	private PayAsyncTask task;

	UnionPayCancelListener(PayAsyncTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
