/*
 * Passes a saved bundle to the map view that the static CListMapView.getMapView() returns.
 */
package unnamed;

import android.os.Bundle;

import com.dangdang.shop.client2496416.view.CListMapView;

public class ListMapViewStateRestorer {

    public ListMapViewStateRestorer(CListMapView view) {
    }

    public void restoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
