// Stand-in for the Baidu map SDK v2.x ItemizedOverlay: holds marker items; tap(i) hands a marker tap to onTap(int).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
	protected MapView mapView;
	private ArrayList<T> items = new ArrayList<T>();

	public ItemizedOverlay(Drawable marker, MapView mapView) {
		this.mapView = mapView;
	}

	public void addItem(List<T> list) {
		items.addAll(list);
		mapView.refresh();
	}

	/** A tap on the marker at index i (what a finger on the drawn marker would give). */
	public boolean tap(int i) {
		return onTap(i);
	}

	protected boolean onTap(int i) {
		return false;
	}

	public boolean onTap(GeoPoint p, MapView mapView) {
		return false;
	}
}
