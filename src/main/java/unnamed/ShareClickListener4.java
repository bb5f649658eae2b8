/*
 * Opens the share screen for the shown goods, passing its title, its first picture when there is
 * one, a fixed description text and the page's action item as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ShareActivity;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

/**
 * 跳转到分享页面
 */
public final class ShareClickListener4 implements View.OnClickListener
{
	private WeShopDetailPageView pageView;

	public ShareClickListener4(WeShopDetailPageView view)
	{
		super();
		this.pageView = view;
	}
	
	@Override
	public final void onClick(View view) 
	{
		Intent intent = new Intent(WeShopDetailPageView.getActivity(this.pageView), ShareActivity.class);	
		intent.putExtra("Title", WeShopDetailPageView.getItemInfo(this.pageView).goods.title);
		// With no pictures no ImageURL extra is put, so the share screen receives only the other
		// three.
		if (WeShopDetailPageView.getItemInfo(this.pageView).goods.pictures.size() > 0)
		{
			intent.putExtra("ImageURL", WeShopDetailPageView.getItemInfo(this.pageView).goods.pictures.get(0));
		}
		intent.putExtra("Description", "description");
		intent.putExtra("ActionItem", WeShopDetailPageView.getActionItem(this.pageView));
		
		WeShopDetailPageView.getActivity(this.pageView).startActivity(intent);
	}
}
