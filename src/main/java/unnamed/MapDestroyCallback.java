/*
 * Release callback that stops the map view's location client, when one exists, and then destroys
 * the shared map view.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListMapView;

public final class MapDestroyCallback implements
		ReleaseCallback {

	private CListMapView mapView;

	public MapDestroyCallback(final CListMapView m) {
		mapView = m;
	}

	@Override
	public final void onRelease() {
		if (CListMapView.getLocationClient(mapView) != null)
			CListMapView.getLocationClient(mapView).stop();
		CListMapView.getMapView().destroy();
	}

}
