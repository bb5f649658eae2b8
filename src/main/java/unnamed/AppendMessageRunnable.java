/*
 * Posted by SendMessageTask after a successful send, it adds the sent message to the chat list. It
 * compares the message's date with the view's latest shown date and blanks the message date when
 * they are under 20 minutes apart, so no time header appears. It then records the new latest date
 * and appends the message. Finally it either creates the ChatAdapter or refreshes it and scrolls
 * to the last row, and passes an empty string to the message input's setMessage.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class AppendMessageRunnable implements Runnable
{
	AppendMessageRunnable(SendMessageTask t, SendResult r)
	{
		this.sender = t;
		this.result = r;
	}

	public final void run()
	{
		try
		{
			// Stays 0 when no latest date is set, so the gap is very large and the date is kept.
			long last = 0L;
			if (WeShopMessageHistroyListView.getLatestDate(sender.host.listView) != null && !WeShopMessageHistroyListView.getLatestDate(sender.host.listView).equals(""))
				last = WeShopMessageHistroyListView.getDateFormat(sender.host.listView).parse(WeShopMessageHistroyListView.getLatestDate(sender.host.listView)).getTime();
			long current = WeShopMessageHistroyListView.getDateFormat(sender.host.listView).parse(result.message.addDate).getTime();
			// Whole minutes between the two dates: 10:00 and 10:12 give 12, which is below 20, so
			// the date is blanked.
			long divider = (current - last) / 1000L / 60L;
			WeShopMessageHistroyListView.setLatestDate(sender.host.listView, result.message.addDate);
			if (divider < 20L)
			{
				result.message.addDate = "";
			}
		}
		catch (ParseException ex)
		{
			ex.printStackTrace();
		}
		WeShopMessageHistroyListView.getMessages(sender.host.listView).add(result.message);
		if (sender.host.listView.adapter == null)
		{
			sender.host.listView.adapter = new ChatAdapter(sender.host.listView, WeShopMessageHistroyListView.getActivity(sender.host.listView), WeShopMessageHistroyListView.getMessages(sender.host.listView));
			WeShopMessageHistroyListView.getListView(sender.host.listView).setAdapter(sender.host.listView.adapter);
		}
		else
		{
			sender.host.listView.adapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getListView(sender.host.listView).setSelection(WeShopMessageHistroyListView.getMessages(sender.host.listView).size() - 1);
		}
		WeShopMessageHistroyListView.getMessageInput(sender.host.listView).setMessage("");
	}

	private SendMessageTask sender;
	private SendResult result;
}
