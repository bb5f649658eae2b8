/*
 * Starts the view's history load task on a new thread when the first visible row is 0, the current
 * page is below the total page count and isLoading is false. markLoading is called before the
 * thread starts, ahead of the next scroll callback's check.
 */
package unnamed;

import android.widget.AbsListView;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public final class HistoryScrollListener implements AbsListView.OnScrollListener
{
	public HistoryScrollListener(WeShopMessageHistroyListView histroyListView)
	{
		this.listView = histroyListView;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if ((WeShopMessageHistroyListView.getCurrentPage(listView) < WeShopMessageHistroyListView.getTotalPages(listView)) && !WeShopMessageHistroyListView.isLoading(listView) && (firstVisibleItem == 0))
		{
			WeShopMessageHistroyListView.markLoading(listView);
			new Thread(WeShopMessageHistroyListView.getLoadTask(listView)).start();
		}
	}

	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{

	}

	private WeShopMessageHistroyListView listView;
}
