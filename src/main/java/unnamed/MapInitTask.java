/*
 * Sets up a CListMapView's map from its loaded result. It centres the map at zoom 14 on the first
 * content item's coordinates. It then builds a MapMarkerOverlay from all content items with the
 * map_mark drawable, adds it to the map and fills it with the view's overlay items. Last, it adds
 * a pop-up view that starts hidden. The result must already hold at least one content item with
 * numeric latitude and longitude.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListMapView;

public final class MapInitTask implements Runnable{
	
	private CListMapView mapView;
	public MapInitTask(CListMapView mapView){
    	this.mapView = mapView;
    }

	@Override
	public void run() {
		
		// Coordinates arrive as text in degrees and are scaled to the integer micro-degrees
		// GeoPoint takes; for example, 30.5 becomes 30500000.
		GeoPoint p = new GeoPoint ((int)(Double.parseDouble(((ContentItem) CListMapView.getResult(this.mapView).contentItems.get(0)).cObject.mapInfo.latitude)*1E6), (int)(Double.parseDouble(((ContentItem) CListMapView.getResult(this.mapView).contentItems.get(0)).cObject.mapInfo.longitude)* 1E6)); 
		CListMapView.getMapController(this.mapView).setZoom(14); 
		CListMapView.getMapController(this.mapView).setCenter(p);    
		CListMapView.getMapController(this.mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		
		Drawable editer_drawable = this.mapView.getResources().getDrawable( 
		    			R.drawable.map_mark); 
		// Bounds equal to the drawable's own size make each marker draw at its natural size.
		editer_drawable.setBounds( 0, 0, editer_drawable.getIntrinsicWidth(), 
		    		editer_drawable.getIntrinsicHeight()); 
		
		// The overlay's constructor adds an OverlayItem for each entry with coordinates to the
		// view's overlay items. It must therefore be built before those items are handed to
		// addItem below.
		CListMapView.setMarkerOverlay(this.mapView,new MapMarkerOverlay(mapView, editer_drawable, CListMapView.getResult(this.mapView).contentItems, CListMapView.getMapView())); 
		
		CListMapView.getMapView().getOverlays().add(CListMapView.getMarkerOverlay(this.mapView));
        
        CListMapView.getMarkerOverlay(this.mapView).addItem(CListMapView.getOverlayItems(this.mapView));
        CListMapView.getMapView().refresh();
        CListMapView.setPopView(CListMapView.getActivity(this.mapView).getLayoutInflater().inflate(R.layout.map_popview, null));
        // The pop-up is added with a null position and then hidden; MapMarkerOverlay later moves
        // it onto a tapped marker and shows it.
        CListMapView.getMapView().addView(CListMapView.getPopView(),   new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
                ViewGroup.LayoutParams.WRAP_CONTENT, 
                null, 
                0));
        
        CListMapView.getPopView().setVisibility(View.GONE);
		
		
	}
}
