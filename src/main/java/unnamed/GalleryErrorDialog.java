/*
 * Shows an error dialog for a failed gallery fetch, with the exception message as its text. Retry
 * reruns the fetch and Close finishes the activity. Any exception from building or showing the
 * dialog is ignored.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGalleryView;

final class GalleryErrorDialog implements Runnable {
	/**
	 * Package-visible so both button listeners can reach the gallery view through it.
	 */
	final GalleryFetchTask owner;
	private Exception error;

	GalleryErrorDialog(GalleryFetchTask task, Exception ex) {
        owner = task;
        error = ex;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(CListGalleryView.getActivity(owner.view))
                .setIcon(R.drawable.icon32x32)
                .setTitle(R.string.prompt)
                .setMessage(error.getMessage())
                .setPositiveButton(R.string.retry, new GalleryErrorRetryListener(this))
                .setNegativeButton(R.string.close, new GalleryErrorFinishListener(this))
                .show();
        }
        catch (Exception e) {

        }
    }
}
