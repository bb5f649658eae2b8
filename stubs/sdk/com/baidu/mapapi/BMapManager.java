// Stand-in for the Baidu map SDK v2.x manager (com.baidu.mapapi.BMapManager): accepts any key.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		return key != null;
	}

	public void destroy() {
	}
}
