/*
 * Close button of the search error dialog: it finishes the activity that getContext returns for
 * the list view, which it reaches through the dialog's search task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListFullView;

final class SearchErrorFinishListener implements DialogInterface.OnClickListener {
	private SearchErrorDialog dialog;
	
	SearchErrorFinishListener(SearchErrorDialog searchErrorDialog) {
        dialog = searchErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListFullView.getContext(this.dialog.task.view).finish();
    }
}
