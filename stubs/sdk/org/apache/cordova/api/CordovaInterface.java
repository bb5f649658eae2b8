// Stand-in for Cordova 2.x org.apache.cordova.api.CordovaInterface: what a plugin's ctx gives it.
package org.apache.cordova.api;

import android.content.Context;

public interface CordovaInterface {
	Context getContext();
}
