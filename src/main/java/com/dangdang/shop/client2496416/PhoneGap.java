/*
 * Hosts a Cordova web view configured from a WebModeInfo passed in the intent, choosing a
 * full-screen or titled window and an orientation before any content loads. onCreate shows a
 * LoadingDialog and starts a StartupRunnable on a new thread. The long run of static accessors
 * exposes private and inherited state to other classes, including the loader, latches, ad views,
 * root layout, loading dialog and web view. The back key walks web history before asking whether
 * to leave.
 */
package com.dangdang.shop.client2496416;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nd.analytics.NdAnalytics;

import java.util.concurrent.CountDownLatch;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;

import unnamed.AdvInfo;
import unnamed.CancelListener;
import unnamed.EnsureListener;
import unnamed.LoadRunnable;
import unnamed.LoadingDialog;
import unnamed.PreferenceStore;
import unnamed.StartupRunnable;
import unnamed.WebModeInfo;

public class PhoneGap extends DroidGap {
    /**
     * Both latches are static and created once per process with a count of one, so after the first
     * countDown they no longer block, even for a later PhoneGap instance.
     */
    private static CountDownLatch pluginLatch = new CountDownLatch(1);
    private static CountDownLatch readyLatch = new CountDownLatch(1);
    public AdvInfo advInfo;
    private WebModeInfo webModeInfo;
    private LoadingDialog helper;
    public Handler handler = new Handler();
    private PreferenceStore loader;
    private boolean loaded = false;    
    private Runnable loadTask = new LoadRunnable(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent it = getIntent();
        webModeInfo = (WebModeInfo)it.getSerializableExtra("WebModeInfo");
        advInfo = (AdvInfo)it.getSerializableExtra("advInfo");
        // webModeInfo is read without a null check, so the launching intent must carry a
        // WebModeInfo extra.
        if(webModeInfo.fullScreen){   
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            // requestWindowFeature has to run before any content view is set, which is why the
            // window mode is chosen before LoadingDialog.show and the loader thread.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);    
            this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);       
        }        
        else{
            this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            this.setTitle(R.string.ready2load);                 
        }    
        // Landscape wins if both flags are set; with neither, the orientation is left to the
        // system.
        if(webModeInfo.landscape){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else if(webModeInfo.portrait){
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
		helper = LoadingDialog.show(this);		
        // Startup work runs off the main thread; handler was created on the main thread at
        // construction, so Runnables posted to it run there.
        new Thread(new StartupRunnable(this)).start();
    }
    
    @Override    
    protected void onPause()    {    
        super.onPause();
        if (getString(R.string.AnalyticsType).equals("1")) {
            NdAnalytics.onStopSession(this);
        }
    }
    
    @Override    
    protected void onResume()    {    
        super.onResume();
        try{
            if(getString(R.string.AnalyticsType).equals("1")){
                NdAnalytics.onStartSession(this);
            }
    		// Any exception in this block, including one from requestWindowFeature after content
    		// has been set, is swallowed, and the statements after it in the try are skipped.
    		if(webModeInfo.fullScreen){
    	        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    	        this.requestWindowFeature(Window.FEATURE_NO_TITLE);    
    	        this.getWindow().setFlags(
    	            WindowManager.LayoutParams.FLAG_FULLSCREEN, 
    	            WindowManager.LayoutParams.FLAG_FULLSCREEN);       
    		}
        }catch (Exception e){}
    } 
    
	@Override
	public boolean onKeyDown(int keyCoder, KeyEvent event) {
		if (keyCoder == KeyEvent.KEYCODE_BACK) {
            // With web history, back navigates the web view and the key is consumed.
            if (appView.canGoBack()) {
            	appView.goBack();
            	return true;
            }
            else{
                new AlertDialog.Builder(
                    this)
        	        .setIcon(R.drawable.icon32x32)
        	        .setTitle(R.string.prompt)
        			.setMessage(R.string.warnstring5)
        		    .setPositiveButton(R.string.ensure,new EnsureListener(this))
        		    .setNegativeButton(R.string.cancel, new CancelListener(this))
        		    .show();     		
        		// Returning false without calling super leaves the activity open; the dialog's
        		// buttons handle the next step through EnsureListener and CancelListener.
        		return false;
            }
		}
		return super.onKeyDown(keyCoder, event);
	}



	/**
	 * advimg, adv and root are inherited from DroidGap; these static setters and getters expose
	 * them to other classes.
	 */
	public static ImageView setAdvImage(PhoneGap g,
			ImageView advimg) {
		g.advimg = advimg;
		return advimg;
	}



	public static LinearLayout setAdv(PhoneGap g,
			LinearLayout adv) {
		g.adv = adv;
		return adv;
	}



	public static PreferenceStore getLoader(PhoneGap g) {
		return g.loader;
	}



	public static PreferenceStore setLoader(PhoneGap g,
			PreferenceStore loader) {
		g.loader = loader;
		return loader;
	}



	public static CountDownLatch getPluginLatch() {
		return pluginLatch;
	}



	public static CountDownLatch getReadyLatch() {
		return readyLatch;
	}



	/**
	 * Lets code outside the class call loadUrl; the loaded flag is updated separately through
	 * markLoaded.
	 */
	public static void loadUrlBridge(PhoneGap g, String url) {
		g.loadUrl(url);
	}



	/**
	 * Stores true whatever b is, and always returns true.
	 */
	public static boolean markLoaded(PhoneGap g, boolean b) {
		g.loaded = true;
		return true;
	}



	/**
	 * Returns the same field as getRootView.
	 */
	public static RelativeLayout getRoot(PhoneGap g) {
		return g.root;
	}



	/**
	 * Returns the same adv field as getAdvParent, getAdvHolder, getAdvWrapper, getAdvFrame,
	 * getAdvPanel, getAdvBox, getAdvShell and getAdvCase, so any of them can be used.
	 */
	public static LinearLayout getAdvLayout(PhoneGap g) {
		return g.adv;
	}



	public static LinearLayout getAdvParent(PhoneGap g) {
		return g.adv;
	}



	public static LinearLayout getAdvHolder(PhoneGap g) {
		return g.adv;
	}



	public static LinearLayout getAdvWrapper(PhoneGap g) {
		return g.adv;
	}



	/**
	 * Returns the same advimg field as getAdvPicture and getAdvPhoto.
	 */
	public static ImageView getAdvImage(PhoneGap g) {
		return g.advimg;
	}



	public static ImageView getAdvPicture(PhoneGap g) {
		return g.advimg;
	}



	public static LinearLayout getAdvFrame(PhoneGap g) {
		return g.adv;
	}



	public static LinearLayout getAdvPanel(PhoneGap g) {
		return g.adv;
	}



	public static RelativeLayout getRootView(PhoneGap g) {
		return g.root;
	}



	public static LoadingDialog getHelper(PhoneGap g) {
		return g.helper;
	}



	public static ImageView getAdvPhoto(PhoneGap g) {
		return g.advimg;
	}



	public static boolean isLoaded(PhoneGap g) {
		return g.loaded;
	}



	public static Runnable getLoadTask(PhoneGap g) {
		return g.loadTask;
	}



	/**
	 * Lets outside code trigger DroidGap's init.
	 */
	public static void initBridge(PhoneGap g) {
		g.init();
	}



	public static CordovaWebView getWebView(PhoneGap g) {
		return g.appView;
	}



	public static LinearLayout getAdvBox(PhoneGap g) {
		return g.adv;
	}



	public static LinearLayout getAdvShell(PhoneGap g) {
		return g.adv;
	}



	public static LinearLayout getAdvCase(PhoneGap g) {
		return g.adv;
	}
}
