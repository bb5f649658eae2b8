/*
 * Applies the app's module settings to the content view and shows the view once the module loads;
 * it touches views, so it has to run on the UI thread. A nonzero background color is applied
 * directly, and a non-empty image URL starts a BackgroundImageTask. If loadModule succeeds, the
 * screen switches from the splash to the content and the loading flag is cleared.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class  ModuleSetupRunnable implements Runnable {

	
    
	private main activity;
	
	public ModuleSetupRunnable(main activity){
    	this.activity = activity;
    }
    
	
	public final void run()
    {
		
		// A color of 0 counts as unset and leaves the current background in place.
		if(main.getAppData((activity)).module.backgroundColor != 0){
			main.contentView((activity)).setBackgroundColor(main.getAppData((activity)).module.backgroundColor);
		}
		
		if(main.getAppData((activity)).module.imageUrl != null && !main.getAppData((activity)).module.imageUrl.equals("")){
			BackgroundImageTask backgroundTask = new BackgroundImageTask(activity,main.contentView((activity)), main.getAppData((activity)).module.imageUrl);
			backgroundTask.execute();
		}
		
		//显示的模块页
		AppLog.log("addModulePage          1");
		

		// If loadModule returns false, the splash stays visible and the loading flag stays set.
		if(main.getModuleLoader((activity)).loadModule(main.getAppData((activity)).module, null)){
			main.contentView((activity)).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.splash).setVisibility(View.GONE);
        	activity.findViewById(R.id.logoview).setVisibility(View.GONE);
        	activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        	activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        	main.setContentReady(true);
        	main.setLoading((activity), false);
		}
		
    	
    	
    }
}
