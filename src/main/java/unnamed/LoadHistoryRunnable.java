/*
 * Fetches one page of message history, 10 items at the view's current page, and stores the result
 * on the view. The loading flag is set before the fetch. On a failed status or an exception it
 * clears the flag and posts a runnable through the view's handler to show the message. On success
 * it calls onHistoryLoaded and leaves the flag set.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public final class LoadHistoryRunnable implements Runnable
{
	public LoadHistoryRunnable(WeShopMessageHistroyListView histroyListView)
	{
		this.listView = histroyListView;
	}

	public final void run()
	{
		WeShopMessageHistroyListView.setLoading(listView, true);
		try
		{
			WeShopMessageHistroyListView.setHistoryResult(listView, AppLog.fetchMessageHistory(WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getParams(listView).query, 10, WeShopMessageHistroyListView.getCurrentPage(listView)));
			if (!WeShopMessageHistroyListView.getHistoryResult(listView).statusInfo.success)
			{
				WeShopMessageHistroyListView.setLoading(listView, false);
				WeShopMessageHistroyListView.getHandler(listView).post(new LoadHistorySuccessRunnable(this));
			}
			else
			{
				WeShopMessageHistroyListView.onHistoryLoaded(listView);
			}
		}
		catch (Exception ex)
		{
			WeShopMessageHistroyListView.setLoading(listView, false);
			WeShopMessageHistroyListView.getHandler(listView).post(new LoadHistoryErrorRunnable(this, ex));
		}
	}

	final WeShopMessageHistroyListView listView;
}
