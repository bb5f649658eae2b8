/*
 * Posted to the page handler when the like request returns an unsuccessful status, it shows the
 * server's status message in the page's error dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class FavoriteFailedRunnable implements Runnable 
{
	private FavoriteToggleRunnable parent;
	private FavoriteInfo result;
	
	FavoriteFailedRunnable(FavoriteToggleRunnable parent, FavoriteInfo result)
	{
		super();
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
		//显示错误提示
		WeShopDetailPageView.showErrorDialog(this.parent.parent.pageView, WeShopDetailPageView.getActivity(this.parent.parent.pageView), this.result.statusInfo.message);
	}
}
