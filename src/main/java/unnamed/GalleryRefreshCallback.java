/*
 * On each action callback, asks the gallery's activity to show the list info the gallery view
 * already holds, without fetching again.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGalleryView;

public final class GalleryRefreshCallback implements ActionCallback {
    private CListGalleryView view;

    public GalleryRefreshCallback(CListGalleryView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
    	CListGalleryView.getActivity(this.view).showListInfo(CListGalleryView.getData(view));
    }
}
