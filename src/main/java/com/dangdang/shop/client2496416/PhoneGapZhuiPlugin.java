/*
 * Cordova plugin that sends every URL the web view tries to load through AppLog.resolveUrl and
 * then claims it, and answers every execute call with an empty OK result. For an action-group URL,
 * the value is parsed as an integer and resolved again as an actionitems: URL.
 */
package com.dangdang.shop.client2496416;

import com.phonegap.api.Plugin;

import org.apache.cordova.api.PluginResult;
import org.json.JSONArray;

import unnamed.AppLog;
import unnamed.UrlAction;
import unnamed.UrlActionType;

public class PhoneGapZhuiPlugin extends Plugin {
    public PhoneGapZhuiPlugin() {
        AppLog.debug(TAG, "PhoneGapZhuiPlugin init");
    }

    static String TAG = "PhoneGapZhuiPlugin";

    @Override
    public boolean onOverrideUrlLoading(String url) {
        UrlAction urlAction = AppLog.resolveUrl(ctx.getContext(), url);
        if (urlAction.type == UrlActionType.ACTIONGROUP) {
            try {
                int actionitems = Integer.parseInt(urlAction.value);
                AppLog.resolveUrl(ctx.getContext(), "actionitems:" + actionitems);
            } catch (NumberFormatException e) {
                AppLog.debug(TAG, "invalid actiongroup value");
            }

        }
        // Returning true tells Cordova that the plugin handled the URL, so the web view does not
        // load it itself.
        return true;
    }

    @Override
    public PluginResult execute(String action, JSONArray data, String callbackId) {
        org.apache.cordova.api.PluginResult.Status status = org.apache.cordova.api.PluginResult.Status.OK;
        String result = "";
        AppLog.debug(TAG, "org.apache.cordova.api.PluginResult execute");
        return new com.phonegap.api.PluginResult(status, result);

    }

}
