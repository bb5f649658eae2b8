/*
 * Merges a freshly loaded history page into the chat list. Each fetched item is inserted at index
 * 0, so the page lands above the existing rows in reverse of the fetched order. A leftover loading
 * row at the top is removed first, and a new one goes back on top when more pages remain. Dates
 * are thinned so only messages 20 minutes or more apart keep a time label. The first page builds a
 * new ChatAdapter, while later pages refresh the existing one and keep the earlier rows in view.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class RefreshHistoryRunnable implements Runnable
{
	public RefreshHistoryRunnable(WeShopMessageHistroyListView histroyListView)
	{
		this.listView = histroyListView;
	}

	public final void run()
	{
		// A uid of 0 at index 0 is the loading row added for an earlier page; it is removed so the
		// new page goes above the real messages.
		if (WeShopMessageHistroyListView.getMessages(listView).size() > 0)
		{
			MessageItem first = (MessageItem) WeShopMessageHistroyListView.getMessages(listView).get(0);
			if (first.uid == 0L)
			{
				// 是loading项
				WeShopMessageHistroyListView.getMessages(listView).remove(0);
			}
		}
		if (WeShopMessageHistroyListView.getHistoryResult(listView).msgItems.size() > 0)
		{
			// On the first page the comparison date starts at the first fetched item's date.
			if (WeShopMessageHistroyListView.getCurrentPage(listView) == 1)
			{
				WeShopMessageHistroyListView.setPreviousDate(listView, ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(listView).msgItems.get(0)).addDate);
				WeShopMessageHistroyListView.setLatestDate(listView, ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(listView).msgItems.get(0)).addDate);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(listView).msgItems.size(); ++i)
			{
				MessageItem m = (MessageItem) WeShopMessageHistroyListView.getHistoryResult(listView).msgItems.get(i);
				try
				{
					long older = WeShopMessageHistroyListView.getDateFormat(listView).parse(WeShopMessageHistroyListView.getPreviousDate(listView)).getTime();
					long newer = WeShopMessageHistroyListView.getDateFormat(listView).parse(m.addDate).getTime();
					// Minutes from the previous date back to this item: 14:30 then 14:05 gives 25,
					// so 14:05 keeps its time, while 14:20 gives 10 and is blanked.
					long divider = (older - newer) / 1000L / 60L;
					// The item's full date becomes the next reference, so this must happen before
					// addDate is cleared below.
					WeShopMessageHistroyListView.setPreviousDate(listView, m.addDate);
					if (divider < 20L)
					{
						m.addDate = "";
					}
				}
				catch (ParseException ex)
				{
					ex.printStackTrace();
				}
				WeShopMessageHistroyListView.getMessages(listView).add(0, WeShopMessageHistroyListView.getHistoryResult(listView).msgItems.get(i));
			}
			// When the server reports more pages, a new loading row goes on top, and ChatAdapter
			// draws it as the retry and loading row.
			if (WeShopMessageHistroyListView.getHistoryResult(listView).pageInfo.pageCount > WeShopMessageHistroyListView.getCurrentPage(listView))
			{
				MessageItem loading = new MessageItem();
				WeShopMessageHistroyListView.getMessages(listView).add(0, loading);
			}
			if (WeShopMessageHistroyListView.getCurrentPage(listView) > 1)
			{
				// Later pages reuse the adapter on the list and select the row at the page size,
				// e.g. index 10 for 10 new items, so the rows seen before stay in view.
				listView.adapter = (ChatAdapter) WeShopMessageHistroyListView.getListView(listView).getAdapter();
				listView.adapter.messages = WeShopMessageHistroyListView.getMessages(listView);
				listView.adapter.notifyDataSetChanged();
				WeShopMessageHistroyListView.getListView(listView).setSelection(WeShopMessageHistroyListView.getHistoryResult(listView).msgItems.size());
			}
			else
			{
				// First page: a new adapter is set and the selection jumps to the end of the list.
				listView.adapter = new ChatAdapter(listView, WeShopMessageHistroyListView.getActivity(listView), WeShopMessageHistroyListView.getMessages(listView));
				WeShopMessageHistroyListView.getListView(listView).setAdapter(listView.adapter);
				WeShopMessageHistroyListView.getListView(listView).setSelection(listView.adapter.getCount());
			}
		}

		// Runs even for an empty page; the page info's currentTime becomes the reference date for
		// the next page.
		WeShopMessageHistroyListView.setLoading(listView, false);
		WeShopMessageHistroyListView.setTotalPages(listView, WeShopMessageHistroyListView.getHistoryResult(listView).pageInfo.pageCount);
		WeShopMessageHistroyListView.setPreviousDate(listView, WeShopMessageHistroyListView.getHistoryResult(listView).pageInfo.currentTime);
	}

	private WeShopMessageHistroyListView listView;
}
