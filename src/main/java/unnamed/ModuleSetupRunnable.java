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
		
		if(main.getAppData((activity)).homePage.backgroundColor != 0){
			main.getMainView((activity)).setBackgroundColor(main.getAppData((activity)).homePage.backgroundColor);
		}
		
		if(main.getAppData((activity)).homePage.backgroundImage != null && !main.getAppData((activity)).homePage.backgroundImage.equals("")){
			BackgroundImageTask backgroundTask = new BackgroundImageTask(activity,main.getMainView((activity)), main.getAppData((activity)).homePage.backgroundImage);
			backgroundTask.start();
		}
		
		//显示的模块页
		AppLog.log("addModulePage          1");
		

		if(main.getPageBuilder((activity)).addModulePage(main.getAppData((activity)).homePage, null)){
			main.getMainView((activity)).setVisibility(View.VISIBLE);
			activity.findViewById(R.id.splash).setVisibility(View.GONE);
        	activity.findViewById(R.id.logoview).setVisibility(View.GONE);
        	activity.findViewById(R.id.footerList).setVisibility(View.VISIBLE);
        	activity.findViewById(R.id.catall).setVisibility(View.VISIBLE);
        	main.setContentReady(true);
        	main.setLoading((activity), false);
		}
		
    	
    	
    }
}
