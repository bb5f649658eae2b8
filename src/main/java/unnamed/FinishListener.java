/*
 * On finish, sets the history view's activity result to 60235, the same code ResultCodeListener
 * sets for code 4.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public final class FinishListener implements FinishCallback
{
	public FinishListener(WeShopMessageHistroyListView histroyListView)
	{
		this.listView = histroyListView;
	}

	public final void onFinish()
	{
		WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
	}

	private WeShopMessageHistroyListView listView;
}
