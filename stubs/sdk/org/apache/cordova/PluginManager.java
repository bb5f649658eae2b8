// Stand-in for Cordova 2.x org.apache.cordova.PluginManager: services added by name, created on first use, and
// given the JS exec calls and URL loads of the page.
package org.apache.cordova;

import com.phonegap.api.Plugin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

public class PluginManager {
	private CordovaInterface ctx;
	private Map<String, String> services = new LinkedHashMap<String, String>();
	private Map<String, Plugin> plugins = new HashMap<String, Plugin>();

	PluginManager(CordovaInterface ctx) {
		this.ctx = ctx;
	}

	public void addService(String service, String className) {
		services.put(service, className);
	}

	public Plugin getPlugin(String service) {
		Plugin p = plugins.get(service);
		if (p == null && services.containsKey(service)) {
			try {
				p = (Plugin) Class.forName(services.get(service)).newInstance();
			} catch (Exception e) {
				return null;
			}
			p.ctx = ctx;
			plugins.put(service, p);
		}
		return p;
	}

	public PluginResult exec(String service, String action, String args, String callbackId) {
		Plugin p = getPlugin(service);
		if (p == null) {
			return new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION, service);
		}
		try {
			return p.execute(action, new JSONArray(args), callbackId);
		} catch (Exception e) {
			return new PluginResult(PluginResult.Status.ERROR, String.valueOf(e.getMessage()));
		}
	}

	/**
	 * Asks every registered service, creating each on first call; Cordova 2.x asks only plugins
	 * whose url-filter prefix matches the URL.
	 */
	public boolean onOverrideUrlLoading(String url) {
		for (String service : services.keySet()) {
			Plugin p = getPlugin(service);
			if (p != null && p.onOverrideUrlLoading(url)) {
				return true;
			}
		}
		return false;
	}
}
