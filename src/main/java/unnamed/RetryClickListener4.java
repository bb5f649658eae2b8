/*
 * Tap handler for the loading row: it shows the row's loading indicator, calls markLoading on the
 * view and starts the view's load task on a new thread to fetch the history again.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

final class RetryClickListener4 implements View.OnClickListener
{
	RetryClickListener4(ChatAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View v)
	{
		v.findViewById(R.id.loading).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.markLoading(adapter.listView);
		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView)).start();
	}

	private ChatAdapter adapter;
}
