/*
 * Flips the map view's locating flag and applies the new state. Turning on starts the location
 * client if it is not running, prepares location, requests a fix, enables the compass and shows
 * the on icon. Turning off stops a running client, disables the compass and shows the off icon.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListMapView;

final class MapLocationToggleTask implements Runnable {

	private MapLocationToggleListener listener;

	MapLocationToggleTask(final MapLocationToggleListener listen) {
		listener = listen;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(
				listener.mapView,
				!CListMapView.isLocating(listener.mapView));
		// The flag is read again after flipping it, so the branch follows the new state.
		if (CListMapView.isLocating(listener.mapView)) {

			if (!CListMapView.getLocationClient(listener.mapView)
					.isStarted())
				CListMapView.getLocationClient(listener.mapView).start();
			CListMapView.prepareLocation(listener.mapView);
			CListMapView.getLocationClient(listener.mapView)
					.requestLocation();
			CListMapView.getLocationOverlay(listener.mapView)
					.enableCompass();
			CListMapView.getLocationButton(listener.mapView)
					.setBackgroundResource(
							R.drawable.map_icon_location_on);
		} else {
			if (CListMapView.getLocationClient(listener.mapView)
					.isStarted())
				CListMapView.getLocationClient(listener.mapView).stop();
			CListMapView.getLocationOverlay(listener.mapView)
					.disableCompass();
			CListMapView.getLocationButton(listener.mapView)
					.setBackgroundResource(
							R.drawable.map_icon_location_off);
		}
	}

}
