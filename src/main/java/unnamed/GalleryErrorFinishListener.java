/*
 * Close button of the gallery error dialog: it finishes the activity hosting the gallery view,
 * which it reaches through the dialog's owning fetch task.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGalleryView;

final class GalleryErrorFinishListener implements DialogInterface.OnClickListener {
	private GalleryErrorDialog task;
	
	GalleryErrorFinishListener(GalleryErrorDialog galleryErrorDialog) {
        task = galleryErrorDialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CListGalleryView.getActivity(task.owner.view).finish();
    }
}
