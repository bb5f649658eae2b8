/*
 * Fetches one page for a gallery view on a background thread. It marks the view as loading, stores
 * the fetched list info, clears the first-load flag and dismisses the progress dialog. A failed
 * status is posted to the view's handler together with its message, and success hands control to
 * onFetched. Any exception dismisses the dialog, clears the loading flag and posts an error dialog
 * through the handler.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGalleryView;

public final class GalleryFetchTask implements Runnable {
    final CListGalleryView view;
    
    public GalleryFetchTask(CListGalleryView view) {
    	this.view = view;
    }
    
    @Override
    public final void run() {
    	CListGalleryView.setLoading(this.view, true);
		try {
			CListGalleryView.setData(this.view, AppLog.fetchListInfo(CListGalleryView.getActivity(this.view), CListGalleryView.getParams(this.view), "", CListGalleryView.getPage(this.view), 0, CListGalleryView.getOptions(this.view)));
			CListGalleryView.setFirstLoad(this.view, false);
			CListGalleryView.getProgressDialog(this.view).dismiss();
			if (!CListGalleryView.getData(this.view).status.success) {
				StatusInfo status = CListGalleryView.getData(view).status;
    			final String msg = CListGalleryView.getData(this.view).status.message;
    			view.handler.post(new GalleryResultPoster(this, status, msg));
			} else {
				CListGalleryView.onFetched(this.view);
			}
		} catch (Exception e) {
			CListGalleryView.getProgressDialog(this.view).dismiss();
			CListGalleryView.setLoading(this.view, false);
    		view.handler.post(new GalleryErrorDialog(this, e));
		}
    }
}
