// Stand-in for PhoneGap/Cordova 2.x com.phonegap.api.Plugin: holds ctx; the PluginManager hands it the JS calls
// (execute) and the page's URL loads (onOverrideUrlLoading).
package com.phonegap.api;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public abstract class Plugin {
	public CordovaInterface ctx;

	public abstract PluginResult execute(String action, JSONArray args, String callbackId);

	public boolean onOverrideUrlLoading(String url) {
		return false;
	}
}
