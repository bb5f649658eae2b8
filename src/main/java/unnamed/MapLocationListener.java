/*
 * Moves the map to each location fix it receives. A non-null fix is copied into the view's
 * location data, which then feeds the location overlay. The map is redrawn and animated to the
 * fix, with message 1 from the view's UI handler passed to animateTo.
 */
package unnamed;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dangdang.shop.client2496416.view.CListMapView;

public final class MapLocationListener implements
		BDLocationListener {

	private CListMapView mapView;

	public MapLocationListener(CListMapView m) {
		mapView = m;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location == null)
			return;
		CListMapView.getLocationData(mapView).latitude = location.getLatitude();
		CListMapView.getLocationData(mapView).longitude = location.getLongitude();
		CListMapView.getLocationData(mapView).accuracy = location.getRadius();
		CListMapView.getLocationData(mapView).direction = location.getDerect();
		CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
		CListMapView.getMapView().refresh();

		// Degrees are scaled by 1e6 to GeoPoint micro-degrees; for example, longitude 116.5
		// becomes 116500000.
		CListMapView.getMapController(mapView).animateTo(
				new GeoPoint((int) (CListMapView.getLocationData(mapView).latitude * 1e6),
						(int) (CListMapView.getLocationData(mapView).longitude * 1e6)),
				CListMapView.getUiHandler(mapView).obtainMessage(1));
	}

	/**
	 * POI results are ignored.
	 */
	@Override
	public void onReceivePoi(BDLocation location) {

	}
}
