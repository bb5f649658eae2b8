/*
 * Posted by LoadHistoryRunnable when the history result's status is not successful; when run, it
 * shows that status message through showMessage.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

final class LoadHistorySuccessRunnable implements Runnable
{
	LoadHistorySuccessRunnable(LoadHistoryRunnable t)
	{
		this.loader = t;
	}

	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(loader.listView, WeShopMessageHistroyListView.getActivity(loader.listView), WeShopMessageHistroyListView.getHistoryResult(loader.listView).statusInfo.message);
	}

	private LoadHistoryRunnable loader;
}
