/*
 * Posted by SendMessageTask when the server reports a failed send; when run, it shows the result's
 * status message through the history view's showMessage.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

final class AddSentMessageRunnable implements Runnable
{
	AddSentMessageRunnable(SendMessageTask t, SendResult r)
	{
		this.sender = t;
		this.result = r;
	}

	public final void run()
	{
		WeShopMessageHistroyListView.showMessage(sender.host.listView, WeShopMessageHistroyListView.getActivity(sender.host.listView), result.result.message);
	}

	private SendMessageTask sender;
	private SendResult result;
}
