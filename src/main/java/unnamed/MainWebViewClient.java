package unnamed;

import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

/**
 * Drives the main web view: it reveals the content when a page finishes and turns special URLs
 * into app actions. onPageFinished re-enables images and shows the web view, footer and category
 * views in place of the splash and logo. It then marks content ready, clears the loading flag,
 * syncs cookies and starts a PageLoadTask for the URL. shouldOverrideUrlLoading resolves each URL
 * through AppLog.resolveUrl. ACTION values index the app's action list, ACTIONGROUP values name a
 * group id, and other URLs load in the web view only when marked original.
 */
public final class MainWebViewClient extends WebViewClient {

	private main activity;
	
	public MainWebViewClient(main activity) {
		super();
		this.activity = activity;
	}
	
	public final void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon){
		AppLog.debug("AcmeDebug", "onPageStarted:"+url);
	}
	
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error){
		// Pages with an invalid certificate are not loaded
		handler.cancel();
	}
	
	public final void onPageFinished(WebView view, String url){   
        AppLog.debug("AcmeDebug", "onPageFinished");
        
        super.onPageFinished(view, url);
        
		// Network images are unblocked and loaded automatically once the page itself has finished.
		view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        
        view.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.splash).setVisibility(View.GONE);
        activity.findViewById(R.id.logoview).setVisibility(View.GONE);
        activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        main.setContentReady(true);
        main.setLoading((activity), false);
        CookieSyncManager.getInstance().sync();
        
        new PageLoadTask(activity,url,0).start();
        
    } 
	
	public final boolean shouldOverrideUrlLoading(WebView view, String url){
		
		AppLog.debug("AcmeDebug", "shouldOverrideUrlLoading:"+url);
		
		UrlAction urlAction = AppLog.resolveUrl((activity),url);	
		
		if(urlAction.type == UrlActionType.ACTION){
			
			String indexTest = urlAction.value;
			
			// The value is used as a list index; an index past the end launches nothing, and the
			// URL is still consumed.
			if (main.getAppData((activity)).actions.size() > Integer.parseInt(indexTest)){
		 		ActionItem actionItem = (ActionItem) ((main.getAppData((activity)).actions.get(Integer.parseInt(indexTest))));
				ActionLauncher.launch(activity, actionItem, null);
			}
			
		}else if(urlAction.type == UrlActionType.ACTIONGROUP){
			
			int groupID;
			try {
				groupID = Integer.parseInt(urlAction.value);
			} catch (NumberFormatException e) {
				AppLog.debug("AcmeDebug", "invalid actiongroup value");
				return true;
			}
				
			boolean groupFound = false;
			// Every group with a matching id is launched, so duplicate ids launch more than once.
			for (int j = 0; j < main.getAppData((activity)).groups.size(); j++) {
				if (((ActionGroup) main.getAppData((activity)).groups.get(j)).id == groupID) {

					
					groupFound = true;
					// A group with several items opens its first item wrapped in an InnerItem for
					// the whole group, as ActionItemSelectListener does.
					if (((ActionGroup) main.getAppData((activity)).groups.get(j)).items.size() > 1) {
						InnerItem inner = new InnerItem(true, (ActionGroup) main.getAppData((activity)).groups.get(j), null);
						ActionLauncher.launch(activity, (ActionItem) (((ActionGroup) main.getAppData((activity)).groups.get(j)).items.get(0)), inner);
					} else if (((ActionGroup) main.getAppData((activity)).groups.get(j)).items.size() == 1) {
						ActionLauncher.launch(activity, (ActionItem) (((ActionGroup) main.getAppData((activity)).groups.get(j)).items.get(0)), null);
					}
				}
			}
			// An unknown id is passed back to resolveUrl as an actionitems URL, e.g.
			// "actionitems:12"; its result is not used.
			if(!groupFound){
				AppLog.resolveUrl((activity),"actionitems:"+groupID);
			}
		}else if(urlAction.original){
			super.shouldOverrideUrlLoading(view, url);
			return false;
		}
		
        // Returning true tells the WebView that the app handled the URL, so the WebView does not
        // load it.
        return true;        

	}
}
