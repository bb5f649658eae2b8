/*
 * Retry button of the search error dialog: it reruns the list view's fetch task on a new thread.
 * Unlike the gallery retry, no progress indicator is shown first.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListFullView;

final class SearchErrorRetryListener implements DialogInterface.OnClickListener {
	private SearchErrorDialog dialog;
	
	SearchErrorRetryListener(SearchErrorDialog searchErrorDialog) {
        dialog = searchErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Thread t = new Thread(CListFullView.getFetchTask(this.dialog.task.view));
        t.start();
    }
}
