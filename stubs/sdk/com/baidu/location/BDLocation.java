// Stand-in for the Baidu location SDK BDLocation: a fix taken from Android's LocationManager.
package com.baidu.location;

import android.location.Location;

public class BDLocation {
	private Location location;

	public BDLocation(Location location) {
		this.location = location;
	}

	public double getLatitude() {
		return location.getLatitude();
	}

	public double getLongitude() {
		return location.getLongitude();
	}

	public float getRadius() {
		return location.getAccuracy();
	}

	public float getDerect() {
		return location.getBearing();
	}
}
