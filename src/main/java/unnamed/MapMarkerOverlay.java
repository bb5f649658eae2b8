/*
 * Marker overlay for a CListMapView's map. The constructor gives each content item with non-empty
 * latitude and longitude an OverlayItem in the view's overlay items. Overlay indices therefore
 * skip items without coordinates, and listIndex maps them back to list positions. A first tap on a
 * marker shows the shared pop-up there with the item's title and selects it. Tapping the selected
 * marker runs the item's default action, and tapping off any marker hides the pop-up.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.dangdang.shop.client2496416.MapCardActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListMapView;

import java.util.ArrayList;

public final class MapMarkerOverlay extends ItemizedOverlay {

	private CListMapView mapView;
	private ArrayList items;
	/**
	 * Entry j holds the point for list item j, or null when that item has no coordinates.
	 */
	private GeoPoint[] points;
	private TextView tipText;

	public MapMarkerOverlay(CListMapView c, Drawable defaultMarker,
			ArrayList list, MapView map) {
		super(defaultMarker, map);

		mapView = c;
		items = list;
		points = new GeoPoint[items.size()];
		for (int j = 0; j < points.length; j++) {
			if(!((ContentItem) items.get(j)).cObject.mapInfo.latitude.equals("")&&!((ContentItem) items.get(j)).cObject.mapInfo.longitude.equals("")){
				points[j] = new GeoPoint((int) (Double.parseDouble(((ContentItem) items.get(j)).cObject.mapInfo.latitude)* 1E6),(int) (Double.parseDouble(((ContentItem) items.get(j)).cObject.mapInfo.longitude)* 1E6));
				// 用给定的经纬度构造GeoPoint，单位是微度 (度 * 1E6)
				CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[j], "", ""));
				
			}
			
		}
	}

	@Override
	protected boolean onTap(int i) {
		// The selected index is the overlay index of the marker whose pop-up was last shown, or -1
		// after an action has run.
		if (CListMapView.getSelectedIndex(mapView) == i) {
			ContentItem contentitem = (ContentItem) items.get(listIndex(i));
			if (contentitem.actionItems != null && contentitem.actionItems.size() > 0) {
				// The first action is the fallback, and the first one flagged isDefault replaces
				// it.
				ActionItem linkactionitem = (ActionItem) contentitem.actionItems.get(0);
				for (int x = 0; x < contentitem.actionItems.size(); x++) {
					if (((ActionItem) contentitem.actionItems.get(x)).isDefault) {
						linkactionitem = (ActionItem) contentitem.actionItems.get(x);
						break;
					}
				}
				if (linkactionitem != null) {
					// Clearing the selection makes the next tap on this marker show the pop-up
					// again rather than repeat the action.
					CListMapView.setSelectedIndex(mapView, -1);
					// Type 16 opens MapCardActivity with the item's map info and isExtends set to
					// true; any other type goes through ActionLauncher.
					if (linkactionitem.type == 16) {
						Intent mapintent = new Intent(CListMapView.getActivity(this.mapView),
								MapCardActivity.class);
						mapintent.putExtra("isExtends", true);
						mapintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle b = new Bundle();
						b.putSerializable("mapitem", contentitem.cObject.mapInfo);
						mapintent.putExtras(b);
						CListMapView.getActivity(this.mapView).startActivity(mapintent);
					} else {
						ActionLauncher.launch(CListMapView.getActivity(this.mapView),
								linkactionitem, null);
					}
				}
				return true;
			} else {
				return true;
			}
		} else {
			// The point is read by overlay index, while the title below comes from the content
			// list through listIndex.
			GeoPoint p = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(i)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopView(),
					new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 
					ViewGroup.LayoutParams.WRAP_CONTENT, 
					p, 
					1));  	
			// 显示pop窗口
			CListMapView.getPopView().setVisibility(View.VISIBLE);  
			this.tipText = (TextView) CListMapView.getPopView().findViewById(R.id.title);
			// 给TextView赋值
			this.tipText.setText(
					((ContentItem) items.get(listIndex(i))).cObject.mapInfo.title );
			CListMapView.setSelectedIndex(mapView, i);
		}
		return true;
	}

	// Maps an overlay item index to the list position of the entry that got that item.
	private int listIndex(int i) {
		// Only non-null points are counted, so with points [A, null, B] overlay index 1 maps to
		// list position 2.
		int n = 0;
		for (int j = 0; j < points.length; j++) {
			if (points[j] != null) {
				if (n == i) {
					return j;
				}
				n++;
			}
		}
		return i;
	}

	@Override
	public boolean onTap(GeoPoint pt, MapView mapView) {
		// 当点击到非覆盖物区域，使pop窗口隐藏
		CListMapView.getPopView().setVisibility(View.GONE);
		return super.onTap(pt, mapView);
	}

}
