/*
 * Sets up process-wide services when the app starts and keeps weak references to open activities
 * so they can all be finished together. onCreate reads string resources to decide whether to start
 * the Baidu map manager, which analytics back end to configure (1 for NdAnalytics, 2 for
 * CustomAnalytics) and whether to register a WeChat API client. The static instance and wxApi
 * fields expose these to other classes.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.nd.analytics.NdAnalytics;
import com.nd.analytics.NdAnalyticsSettings;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import unnamed.CustomAnalytics;
import unnamed.GeneralErrorListener;

public class MyApplication extends Application {
	public BMapManager mapManager = null;
	public boolean mapReady;
	public String mapKey = "YOUR_BMAP_KEY";
	public static MyApplication instance;
	public static IWXAPI wxApi;
	/**
	 * Holds WeakReference wrappers rather than activities, so a registered activity can still be
	 * garbage-collected; cleared entries are pruned on the next addActivity.
	 */
	private List activities = new LinkedList();
	public static boolean initialized = false;	
    public static boolean shopLoggedIn;
    public static String appId;
    public static String appKey;
	@Override
	public void onCreate() { 
		instance = this;
		if(instance.getString(R.string.debugLog).equals("1")){
		    Log.v("BMapApiDemoApp", "onCreate");
		}
		if(getString(R.string.showMap).equals("1")){
		    if (mapManager == null) {
		        mapManager = new BMapManager(this);
		    }
		    // A failed init only shows a long toast; startup continues and mapManager stays
		    // non-null.
		    if (!mapManager.init(mapKey, new GeneralErrorListener())) {
		        Toast.makeText(
		       	MyApplication.this, 
		          "BMapManager  初始化错误!", 
		          Toast.LENGTH_LONG).show();
		    }
		}
	    if(getString(R.string.AnalyticsType).equals("1")){
		    NdAnalyticsSettings settings = new NdAnalyticsSettings();
		    // Integer.parseInt throws NumberFormatException if the AppID resource is not a plain
		    // integer, which aborts onCreate.
		    settings.setAppId(Integer.parseInt(getString(R.string.AppID)));
		    settings.setAppKey(getString(R.string.AppKey));
		    settings.setReportOnlyWifi(false);
		    NdAnalytics.initialize(this, settings);
		    NdAnalytics.setContinuousSessionMillis(10000);
		}else if(getString(R.string.AnalyticsType).equals("2")){
		    CustomAnalytics.setAppKey(getString(R.string.AppKey));		
		    CustomAnalytics.setChannel(getString(R.string.ChannelID));		
		}
	    String app_id = getString(R.string.WXAppID);
	    // An empty WXAppID resource leaves wxApi null; ShareActivity checks for null to decide
	    // whether to offer its WeChat entries.
	    if(!app_id.equals("")){
	        wxApi = WXAPIFactory.createWXAPI(this, app_id,true);
		    wxApi.registerApp(app_id);
	    }
		super.onCreate();	    	
	}

	@Override
	public void onTerminate() {
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
		}
			super.onTerminate();
		}
    // 添加Activity到容器中 
    public final void addActivity(Activity activity)  { 
        for (Iterator it = activities.iterator(); it.hasNext();) { 
            if (((WeakReference) it.next()).get() == null) { 
                it.remove(); 
            } 
        } 
        activities.add(new WeakReference(activity)); 
    } 

    /**
     * Entries are left in the list here and are removed later by addActivity once their references
     * clear; NdAnalytics is released only for back end 1.
     */
    public final void finishAll()  { 
        for (Iterator it = activities.iterator(); it.hasNext();) { 
            Activity activity = (Activity) ((WeakReference) it.next()).get(); 
            if (activity != null) { 
                activity.finish(); 
            } 
        } 
	    if(getString(R.string.AnalyticsType).equals("1")){
		    NdAnalytics.release();
	    }
    } 	
}
