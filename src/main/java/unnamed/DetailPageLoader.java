/*
 * Starts the page's background cart work when its action fires: a logged-in shop user gets a login
 * check task, otherwise an order count task runs only when the owner shop uses the shop cart. Both
 * tasks receive the page's activity, handler and cart count view.
 */
package unnamed;

import android.os.Build;

import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 根据配置启动后台任务
 */
public final class DetailPageLoader implements ActionCallback
{
	private WeShopDetailPageView pageView;
	
	private PageParams pageParams;
    
    public DetailPageLoader(WeShopDetailPageView page, PageParams pageParams)
    {
		this.pageView = page;	
		this.pageParams = pageParams;
    }

    @SuppressWarnings("deprecation")
	@Override
	public final void onAction() 
	{
		if(MyApplication.shopLoggedIn)
    	{
    		LoginCheckTask task = new LoginCheckTask(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getHandler(this.pageView), WeShopDetailPageView.getCartCountView(this.pageView), this.pageParams.ownerShop.useShopCart);
    		// On Honeycomb and later each task gets its own pool with core size 3; shutdown right
    		// after lets the submitted task finish but accepts no further work. Older platforms
    		// use plain execute.
    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
    		{
    			ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    			task.executeOnExecutor(pool);
    			pool.shutdown();
    		}else{
    			task.execute();
    		}
    		
    	}
    	else
    	{
    		// When not logged in and the shop cart is off, no task runs.
    		if(this.pageParams.ownerShop.useShopCart)
		    {
	    		OrderCountTask task = new OrderCountTask(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getHandler(this.pageView), WeShopDetailPageView.getCartCountView(this.pageView));
	    		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
	    		{
	    			ThreadPoolExecutor pool = new ThreadPoolExecutor(3, 100, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
	    			task.executeOnExecutor(pool);
	    			pool.shutdown();
	    		}else{
	    			task.execute();
	    		}
		    }
    	}
    }
}
