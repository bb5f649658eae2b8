/*
 * Close button of the list load error dialog: finishes the activity of the list view that the
 * failed LoadDataRunnable was loading.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListView;

final class FinishClickListener3 implements android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable4 owner;

	FinishClickListener3(ErrorDialogRunnable4 owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListView.getActivity(owner.owner.listView).finish();
	}
}
