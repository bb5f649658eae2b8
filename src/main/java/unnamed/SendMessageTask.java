/*
 * Sends the typed chat text to the server and hands the reply back through the history view's
 * handler. The request URL joins the base URL, the WsMsgAdd path, the view's query parameters, the
 * URL-encoded message and the common parameters. A failed result posts AddSentMessageRunnable to
 * show the error, and a successful one posts AppendMessageRunnable to add the message to the list.
 * Exceptions are only printed.
 */
package unnamed;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

import java.net.URLEncoder;

public final class SendMessageTask implements Runnable
{
	public SendMessageTask(MessageHistoryLoader histroyListView)
	{
		this.host = histroyListView;
	}

	public final void run()
	{
		try
		{
			BaseActivity act = WeShopMessageHistroyListView.getActivity(host.listView);
			AppParams params = WeShopMessageHistroyListView.getParams(host.listView);
			String txtMsg = WeShopMessageHistroyListView.getMessageInput(host.listView).getText();
			String url = ServerConfig.getBaseUrl(act, "") + "/weshop/user/WsMsgAdd." + ServerConfig.extension + "?" + params.query + "&Msg=" + URLEncoder.encode(txtMsg) + ServerConfig.getCommonParams(act);
			JsonObjectReader result = HttpClient.request(act, url, 0, true, false);
			SendResult r = new SendResult(result);
			if (r.result.success == false)
			{
				// 发送失败
				WeShopMessageHistroyListView.getHandler(host.listView).post(new AddSentMessageRunnable(this, r));
			}
			else
			{
				WeShopMessageHistroyListView.getHandler(host.listView).post(new AppendMessageRunnable(this, r));
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	final MessageHistoryLoader host;
}
