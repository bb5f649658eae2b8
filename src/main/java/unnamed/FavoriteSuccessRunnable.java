/*
 * Posted after a like succeeds, it updates the page's in-memory goods data and like views on the
 * handler's thread, marking the goods liked and putting the user's returned record first in the
 * like list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class FavoriteSuccessRunnable implements Runnable 
{
	private FavoriteToggleRunnable parent;
	private FavoriteInfo result;
	
	FavoriteSuccessRunnable(FavoriteToggleRunnable parent, FavoriteInfo result)
	{
		super();
		this.parent = parent;
		this.result = result;
	}
	@Override
	public final void run() 
	{
		//更新点赞记录布局
		WeShopDetailPageView.getFavLayout(this.parent.parent.pageView).setVisibility(View.VISIBLE);
		
		//刷新点赞计数
		WeShopDetailPageView.refreshLikeCountView(this.parent.parent.pageView);
		WeShopDetailPageView.getLikeImage(this.parent.parent.pageView).setImageResource(R.drawable.icon_like);
		WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.liked = true;
		
		//添加自己点赞的记录
		WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.add(0, this.result.userFav);
		
		// Caps the like list at six: adding to a list of six makes seven and the tail entry is
		// dropped; only one is removed, so a list already above six keeps its size.
		if (WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.size() > 6) 
		{
			WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.remove(WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers.size() - 1);
		}
		
		//刷新表格
		ThumbnailAdapter adapter = new ThumbnailAdapter(this.parent.parent.pageView, WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).goods.likeUsers);
		WeShopDetailPageView.getFavGrid(this.parent.parent.pageView).setAdapter(adapter);
	}
}
