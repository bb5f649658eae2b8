/*
 * Click handler for the location button; it posts a MapLocationToggleTask to the map view's UI
 * handler instead of toggling directly.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListMapView;

public final class MapLocationToggleListener implements
		View.OnClickListener {

	final CListMapView mapView;

	public MapLocationToggleListener(final CListMapView m) {
		mapView = m;
	}

	@Override
	public final void onClick(final View v) {
		CListMapView.getUiHandler(this.mapView).post(new MapLocationToggleTask(this));

	}
}
