/*
 * Posted by LoadHistoryRunnable when the fetch throws; when run, it shows the exception's message
 * through the history view's showMessage.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

final class LoadHistoryErrorRunnable implements Runnable
{
	LoadHistoryErrorRunnable(LoadHistoryRunnable t, Exception e)
	{
		this.loader = t;
		this.error = e;
	}

	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(loader.listView, WeShopMessageHistroyListView.getActivity(loader.listView), error.getMessage());
	}

	private LoadHistoryRunnable loader;
	private Exception error;
}
