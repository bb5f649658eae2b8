/*
 * When onRestoreState is called, it writes the shared map view's instance state into the given
 * bundle through onSaveInstanceState.
 */
package unnamed;

import android.os.Bundle;

import com.dangdang.shop.client2496416.view.CListMapView;

public final class MapSaveStateCallback implements
		RestoreStateListener {

	public MapSaveStateCallback(final CListMapView view) {
	}

	@Override
	public final void onRestoreState(final Bundle d) {
		CListMapView.getMapView().onSaveInstanceState(d);
	}

}
