/*
 * Retry button of the gallery error dialog: it shows the gallery's progress dialog again, then
 * reruns its fetch task on a new thread, so the progress dialog is up before loading starts.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGalleryView;

final class GalleryErrorRetryListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialog task;
	
	GalleryErrorRetryListener(GalleryErrorDialog galleryErrorDialog) {
        task = galleryErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getProgressDialog(task.owner.view).show();
        (new Thread(CListGalleryView.getFetchTask(task.owner.view))).start();
    }

}
