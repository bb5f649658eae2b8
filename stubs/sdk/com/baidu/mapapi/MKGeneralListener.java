// Stand-in for the Baidu map SDK v2.x general listener (network / key permission state).
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
