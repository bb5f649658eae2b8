/*
 * Posted when the server rejects a comment, it shows the returned status message in the detail
 * page's error dialog on the handler's thread.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class SearchFailedRunnable implements Runnable
{
	private SearchRunnable parent;
	private CommentSendResult result;

	SearchFailedRunnable(SearchRunnable parent, CommentSendResult result)
	{
		super();
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
    	//失败
		WeShopDetailPageView.showErrorDialog(this.parent.parent.pageView, WeShopDetailPageView.getActivity(this.parent.parent.pageView), result.status.message);
	}
}
