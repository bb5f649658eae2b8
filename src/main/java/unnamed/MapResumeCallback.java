/*
 * Resumes the shared map view on action; the CListMapView passed in is not kept.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListMapView;

public final class MapResumeCallback implements
		ActionCallback {

	public MapResumeCallback(final CListMapView view) {
	}

	@Override
	public final void onAction() {
		CListMapView.getMapView().onResume();
	}

}
