package unnamed;

import com.baidu.mapapi.MKGeneralListener;
import com.dangdang.shop.client2496416.MyApplication;

/**
 * Map manager's general listener: a network or key error leaves the map unusable.
 */
public final class GeneralErrorListener implements MKGeneralListener {
	@Override
	public final void onGetNetworkState(int error) {
		AppLog.log("GeneralErrorListener", "network error " + error);
	}

	@Override
	public final void onGetPermissionState(int error) {
		if (error != 0) {
			MyApplication.instance.mapReady = false;
		}
		AppLog.log("GeneralErrorListener", "permission state " + error);
	}
}
