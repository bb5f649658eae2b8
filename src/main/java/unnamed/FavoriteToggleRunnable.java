/*
 * Worker-thread body of the like toggle: the goods' liked flag chooses between the delete and add
 * favorite requests, each URL is built from the server base, goods id and group id plus common
 * params, and one of four result runnables is posted to the page handler. The loading dialog is
 * dismissed on every path, including exceptions.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class FavoriteToggleRunnable implements Runnable
{
	final FavoriteClickListener parent;
	
	FavoriteToggleRunnable(FavoriteClickListener parent)
	{
		super();
		this.parent = parent;
	}
	
	@Override
	public final void run() 
	{
		try {
			// Stays null until a request returns; an exception from the request or parsing skips
			// all posting.
			FavoriteInfo result = null;
			
			if (WeShopDetailPageView.getItemInfo(this.parent.pageView).goods.liked) 
			{
				//取消收藏 			
				String url = (ServerConfig.getBaseUrl(WeShopDetailPageView.getActivity(this.parent.pageView), "") + "/weshop/item/WsUserFavDel." + ServerConfig.extension + "?itemId=" + WeShopDetailPageView.getItemInfo(this.parent.pageView).goods.id + "&gid=" + WeShopDetailPageView.getItemInfo(this.parent.pageView).goods.groupId) + ServerConfig.getCommonParams(WeShopDetailPageView.getActivity(this.parent.pageView));
				// The response is wrapped in FavoriteInfo, whose statusInfo decides which runnable
				// is posted.
				result = new FavoriteInfo(HttpClient.request(WeShopDetailPageView.getActivity(this.parent.pageView), url, 0, true, false));
				--WeShopDetailPageView.getItemInfo(this.parent.pageView).goods.likeCount;
			
				//更新UI
				if (result.statusInfo.success == false)
				{
					//取消收藏失败
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new UnfavoriteFailedRunnable(this, result));
				}
				else
				{
					//取消收藏成功
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new UnfavoriteSuccessRunnable(this, result));
				}
			}
			else
			{
				//收藏
				String url = (ServerConfig.getBaseUrl(WeShopDetailPageView.getActivity(this.parent.pageView), "") + "/weshop/item/WsUserFavAdd." + ServerConfig.extension + "?ItemId=" + WeShopDetailPageView.getItemInfo(this.parent.pageView).goods.id + "&gid=" + WeShopDetailPageView.getItemInfo(this.parent.pageView).goods.groupId) + ServerConfig.getCommonParams(WeShopDetailPageView.getActivity(this.parent.pageView));
				result = new FavoriteInfo(HttpClient.request(WeShopDetailPageView.getActivity(this.parent.pageView), url, 0, true, false));
				++WeShopDetailPageView.getItemInfo(this.parent.pageView).goods.likeCount;
				
				//更新UI
				if (!result.statusInfo.success)
				{
					//收藏失败
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new FavoriteFailedRunnable(this, result));
				}
				else
				{
					//收藏成功
					WeShopDetailPageView.getHandler(this.parent.pageView).post(new FavoriteSuccessRunnable(this, result));
				}
			}
			
			// Dismissal happens here after posting, not inside the posted runnable.
			WeShopDetailPageView.getLoadingDialog(this.parent.pageView).dismiss();
		}
		catch (Exception e)
		{			
			// Failures log the stack trace and close the dialog, but no message is posted to the
			// user.
			WeShopDetailPageView.getLoadingDialog(this.parent.pageView).dismiss();
		    e.printStackTrace();
		}
	}
}
