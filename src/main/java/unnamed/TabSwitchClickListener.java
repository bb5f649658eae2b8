/*
 * Holds only the page view; the clicked view is ignored, so the same handler works on any view it
 * is attached to.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

/**
 * 切换到索引为2的Tab
 */
public final class TabSwitchClickListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;
	
	public TabSwitchClickListener(WeShopDetailPageView view)
	{
		this.pageView = view;
	}
	
	@Override
	public final void onClick(View v) 
	{
		this.pageView.setTab(2);
	}
}
