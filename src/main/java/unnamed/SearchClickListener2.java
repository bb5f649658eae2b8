/*
 * Handles the comment send button: when the login check passes it shows the loading dialog and
 * sends the comment on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

/**
 * 发送评论
 */
public final class SearchClickListener2 implements View.OnClickListener
{
	final WeShopDetailPageView pageView;
	
	public SearchClickListener2(WeShopDetailPageView view)
	{
		super();
		this.pageView = view;
	}
	
	@Override
	public final void onClick(View view) 
	{
	    if(WeShopDetailPageView.checkLogin(this.pageView))
	    {
		    WeShopDetailPageView.getLoadingDialog(this.pageView).show();
			new Thread(new SearchRunnable(this)).start();
	    }
	}
}
