/*
 * Shows one location from the "mapitem" extra. The title, read as HTML, goes in the title bar, and
 * a text card shows the title and coordinates. When the showMap string resource is "1" and a
 * latitude is present, a map is centred on the point with one marker; otherwise the map view is
 * hidden.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

import unnamed.ContentObject;

/**
 * 地图上的一个地点（extra "mapitem"）：标题、坐标，showMap 为 1 时在地图上标出。
 */
public class MapCardActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ContentObject.MapInfo mapInfo = (ContentObject.MapInfo) getIntent().getSerializableExtra("mapitem");
		mainView.removeAllViews();
		View card = getLayoutInflater().inflate(R.layout.map_card, null);
		mainView.addView(card);
		titleView.setText(Html.fromHtml(mapInfo.title));
		((TextView) card.findViewById(R.id.mapcardtext)).setText(mapInfo.title + "\n" + mapInfo.latitude + ", " + mapInfo.longitude);
		MapView mapView = (MapView) card.findViewById(R.id.mapcardmap);
		// An empty latitude string skips the map, so no parse is attempted on it.
		if (getString(R.string.showMap).equals("1") && !mapInfo.latitude.equals("")) {
			// Degrees are scaled to the integer microdegrees GeoPoint takes: latitude 39.915
			// becomes 39915000.
			GeoPoint point = new GeoPoint((int) (Double.parseDouble(mapInfo.latitude) * 1E6),
					(int) (Double.parseDouble(mapInfo.longitude) * 1E6));
			mapView.getController().setZoom(16);
			mapView.getController().setCenter(point);
			ArrayList items = new ArrayList();
			// A single marker carries the title and an empty snippet.
			items.add(new OverlayItem(point, mapInfo.title, ""));
			ItemizedOverlay overlay = new ItemizedOverlay(getResources().getDrawable(R.drawable.map_mark), mapView);
			overlay.addItem(items);
			mapView.getOverlays().add(overlay);
			mapView.refresh();
		} else {
			// GONE also frees the map's space in the card layout.
			mapView.setVisibility(View.GONE);
		}
	}
}
