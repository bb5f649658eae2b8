/*
 * Opens the shop of the shown item by handing the shop URL from its comment data to ActionLauncher
 * with the page activity and a null third argument.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class ShopClickListener implements View.OnClickListener
{
	private WeShopDetailPageView pageView;

	public ShopClickListener(WeShopDetailPageView view)
	{
		super();
		this.pageView = view;
	}
	
	@Override
	public final void onClick(View view) 
	{	
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.pageView), WeShopDetailPageView.getItemInfo(this.pageView).comments.shopUrl, null);
	}
}
