/*
 * Callback that sets the history view's activity result to 60235 only when the reported code is 4,
 * the same value FinishListener sets.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public final class ResultCodeListener implements ResultCodeCallback
{
	public ResultCodeListener(WeShopMessageHistroyListView histroyListView)
	{
		this.listView = histroyListView;
	}

	public final void onResultCode(int code)
	{
		if (code == 4)
		{
			WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
		}
	}

	private WeShopMessageHistroyListView listView;
}
