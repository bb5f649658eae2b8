/*
 * Posted after an unlike succeeds, it switches the icon, clears the goods' liked flag and removes
 * one like record, then either rebuilds the like grid or hides the like area when no records
 * remain.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class UnfavoriteSuccessRunnable implements Runnable
{
	private FavoriteToggleRunnable parent;
	private FavoriteInfo result;
	
	UnfavoriteSuccessRunnable(FavoriteToggleRunnable parent, FavoriteInfo result)
	{
		super();
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{			
		//刷新点赞计数
		WeShopDetailPageView.refreshLikeCountView(this.parent.parent.pageView);
		WeShopDetailPageView.getLikeImage(this.parent.parent.pageView).setImageResource(R.drawable.icon_unlike);
		WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.liked = false;
		
		//删除自己点赞的记录
		for (int i = WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.size() - 1; i >= 0 ; i--)
		{
			if(WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.get(i).itemId == this.result.userFav.itemId)
			{
				WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.remove(i);
				break;
			}
		}
		
		//刷新表格
		if(WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.size() > 0)
		{
			ThumbnailAdapter adapter = new ThumbnailAdapter(this.parent.parent.pageView, WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers);
			WeShopDetailPageView.getFavGrid(this.parent.parent.pageView).setAdapter(adapter);
		}
		else
		{
			// With no records left the grid is not rebuilt; the whole like area is hidden instead.
			WeShopDetailPageView.getFavLayout(this.parent.parent.pageView).setVisibility(View.GONE);
		}
	}
}
