/*
 * Shows an error dialog for a failed full-list search, with the exception message as its text.
 * Retry reruns the list fetch on a new thread and Close finishes the activity. Exceptions from
 * building or showing the dialog are ignored.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListFullView;

final class SearchErrorDialog implements Runnable {
	/**
	 * Package-visible so both button listeners can reach the list view through it.
	 */
	final FullViewSearchTask task;
	private Exception error;

	 SearchErrorDialog(FullViewSearchTask fullviewsearchtask, Exception ex) {
        task = fullviewsearchtask;
        error = ex;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(CListFullView.getContext(task.view))
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new SearchErrorRetryListener(this))
                .setNegativeButton(R.string.close, new SearchErrorFinishListener(this))
                .show();
        }
        catch (Exception e) {

        }
    }
}
