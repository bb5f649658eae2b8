/*
 * Handles the like button: when the login check passes it shows the loading dialog and toggles the
 * like on a new thread, which dismisses the dialog when done.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class FavoriteClickListener implements View.OnClickListener
{
	final WeShopDetailPageView pageView;
	
	public FavoriteClickListener(WeShopDetailPageView view)
	{
		this.pageView = view;
	}
	
	@Override
	public final void onClick(View view) 
	{
	    if(WeShopDetailPageView.checkLogin(this.pageView))
	    {
		    WeShopDetailPageView.getLoadingDialog(this.pageView).show();
			new Thread(new FavoriteToggleRunnable(this)).start();
	    }
	}
}
