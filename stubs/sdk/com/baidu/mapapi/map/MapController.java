// Stand-in for the Baidu map SDK v2.x MapController: keeps the centre and zoom of a MapView.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private MapView map;
	private GeoPoint center;
	private int zoom = 12;

	MapController(MapView map) {
		this.map = map;
	}

	public void setZoom(int zoom) {
		this.zoom = zoom;
		map.refresh();
	}

	public int getZoom() {
		return zoom;
	}

	public void setCenter(GeoPoint p) {
		center = p;
		map.refresh();
	}

	public GeoPoint getCenter() {
		return center;
	}

	public void enableClick(boolean on) {
	}

	public void animateTo(GeoPoint p, Message done) {
		setCenter(p);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
