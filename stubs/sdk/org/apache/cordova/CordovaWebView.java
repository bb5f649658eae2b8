// Stand-in for Cordova 2.x org.apache.cordova.CordovaWebView: a WebView whose URL loads go first to the plugins
// and whose page reaches them by the 2.x prompt bridge (prompt(argsJson, "gap:" + [service, action, callbackId])).
package org.apache.cordova;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;

public class CordovaWebView extends WebView {
	public PluginManager pluginManager;

	public CordovaWebView(CordovaInterface ctx) {
		super(ctx.getContext());
		pluginManager = new PluginManager(ctx);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return pluginManager.onOverrideUrlLoading(url);
			}
		});
		setWebChromeClient(new WebChromeClient() {
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
				if (defaultValue == null || !defaultValue.startsWith("gap:")) {
					return false;
				}
				try {
					JSONArray a = new JSONArray(defaultValue.substring(4));
					PluginResult r = pluginManager.exec(a.getString(0), a.getString(1), message, a.getString(2));
					result.confirm(new JSONObject().put("status", r.getStatus().ordinal()).put("message", r.getMessage()).toString());
				} catch (Exception e) {
					result.cancel();
				}
				return true;
			}
		});
	}
}
