/*
 * Stores each location fix on the main activity and publishes it as a "latitude,longitude" string
 * in ServerConfig.locationText. Location events also start the first content load. While app data
 * is still null, a fix or a disabled provider starts the load runnable on a new thread. The
 * loading flag keeps a load that is already running from being started again.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import com.dangdang.shop.client2496416.main;

public final class ActionLocationListener implements LocationListener {

	private main activity;
	
	public ActionLocationListener(main activity) {
		this.activity = activity;
	}
	
	public final void onLocationChanged(Location location) {
		
			main.setLocation((activity), location);
			// For example, a fix at 39.9, 116.4 gives "39.9,116.4".
			ServerConfig.locationText = main.getLocation((activity)).getLatitude() + "," + main.getLocation((activity)).getLongitude();// 当位置改变时，纬度和经度也随之改变，得到纬度并将之转换成字符串
			
			if(main.getAppData((activity)) == null)
			{
				AppLog.log("locationManager.removeUpdates");
				// Only fixes from the network provider unregister this listener; fixes from other
				// providers keep updates coming.
				if("network".equals(location.getProvider()))
					main.getLocationManager((activity)).removeUpdates(this);
				if(!main.isLoading((activity))){
					AppLog.log("loadContent 3");
					main.setLoading((activity), true);
					new Thread(main.getLoadRunnable((activity))).start();
				}
			}

	}

	public final void onStatusChanged(String provider, int status, Bundle extras) {

		// Status changes are only logged and never start loading.
		switch (status) {

		case LocationProvider.OUT_OF_SERVICE:
			AppLog.log("GPS", "当前GPS状态为服务区外状态");
			break;

		case LocationProvider.TEMPORARILY_UNAVAILABLE:
			AppLog.log("GPS", "当前GPS状态为暂停服务状态");
			break;

		case LocationProvider.AVAILABLE:
			AppLog.log("GPS", "当前GPS状态为可见状态");
			break;
		}
	}

	public final void onProviderEnabled(String provider) {
	}

	public final void onProviderDisabled(String provider) {
		// A disabled provider starts the load anyway, so content can still load without a
		// location.
		if(main.getAppData((activity)) == null)
		{
			if(!main.isLoading((activity))){
				main.setLoading((activity), true);
				new Thread(main.getLoadRunnable((activity))).start();
			}
		}		
	}

}
