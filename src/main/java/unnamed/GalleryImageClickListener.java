/*
 * Resets the gallery to page 1, puts the tapped item's id into its request parameters and marks
 * the next load as a refresh. It then shows a loading dialog and runs the gallery's fetch task on
 * a new thread, after all of that state is set.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener
{
	private GalleryImageAdapter adapter;
	private ListItem item;
	
	GalleryImageClickListener(GalleryImageAdapter adapter, ListItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View view)
	{
		CListGalleryView.setPage(this.adapter.gallery, 1);
		CListGalleryView.getParams(this.adapter.gallery).itemId = this.item.id;
		CListGalleryView.setRefresh(this.adapter.gallery, true);
		// A new loading dialog is created from the clicked view's context and stored in the
		// gallery before it is shown.
		CListGalleryView.setProgressDialog(this.adapter.gallery, LoadingDialog.show(view.getContext()));
		CListGalleryView.getProgressDialog(this.adapter.gallery).show();
	    new Thread(CListGalleryView.getFetchTask(this.adapter.gallery)).start();
	}
}
