/*
 * Retry button of the list load error dialog: runs the list view's load task again on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListView;

final class RetryClickListener3 implements android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable4 owner;

	RetryClickListener3(ErrorDialogRunnable4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(CListView.getLoadTask(owner.owner.listView)).start();
	}
}
