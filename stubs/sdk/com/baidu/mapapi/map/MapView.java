// Stand-in for the Baidu map SDK v2.x MapView: a plain layout that holds its overlays, centre and zoom, and
// places child views; it draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
	private List overlays = new ArrayList();
	private MapController controller = new MapController(this);

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public List getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	public void setBuiltInZoomControls(boolean on) {
	}

	public void refresh() {
		invalidate();
	}

	public void onResume() {
	}

	public void destroy() {
		overlays.clear();
	}

	public void onSaveInstanceState(Bundle state) {
		GeoPoint c = controller.getCenter();
		if (c != null) {
			state.putInt("map_lat", c.getLatitudeE6());
			state.putInt("map_lon", c.getLongitudeE6());
		}
		state.putInt("map_zoom", controller.getZoom());
	}

	public void onRestoreInstanceState(Bundle state) {
		if (state.containsKey("map_lat")) {
			controller.setCenter(new GeoPoint(state.getInt("map_lat"), state.getInt("map_lon")));
		}
		controller.setZoom(state.getInt("map_zoom", controller.getZoom()));
	}

	/** Child view placed at a map point. */
	public static class LayoutParams extends FrameLayout.LayoutParams {
		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
		}
	}
}
