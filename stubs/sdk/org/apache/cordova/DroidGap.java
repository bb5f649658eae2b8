// Stand-in for Cordova 2.x org.apache.cordova.DroidGap: an Activity with a root layout that init() fills with a
// CordovaWebView (appView); loadUrl loads the URL into it. adv/advimg hold the splash views the app puts on root.
package org.apache.cordova;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.apache.cordova.api.CordovaInterface;

public class DroidGap extends Activity implements CordovaInterface {
	public CordovaWebView appView;
	protected RelativeLayout root;
	protected LinearLayout adv;
	protected ImageView advimg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		root = new RelativeLayout(this);
	}

	public void init() {
		if (appView == null) {
			appView = new CordovaWebView(this);
			root.addView(appView, 0, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
		if (root.getParent() == null) {
			setContentView(root);
		}
	}

	public void loadUrl(String url) {
		init();
		appView.loadUrl(url);
	}

	public Context getContext() {
		return this;
	}
}
