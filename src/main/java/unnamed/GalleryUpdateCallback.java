/*
 * Turns a generic callback into a gallery refresh: each onCallback calls CListGalleryView.refresh
 * on the stored view.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGalleryView;

public final class GalleryUpdateCallback implements Callback {
    private CListGalleryView view;

    public GalleryUpdateCallback(CListGalleryView view) {
        this.view = view;
    }

    @Override
    public final void onCallback() {
		CListGalleryView.refresh(this.view);
    }
}
