// Stand-in for the Baidu map SDK v2.x manager (com.baidu.mapapi.BMapManager): accepts any key, holds the listener.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return key != null;
	}

	public void destroy() {
		listener = null;
	}
}
