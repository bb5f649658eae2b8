package unnamed;

import android.widget.Toast;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class SearchRunnable implements Runnable
{
	final SearchClickListener2 parent;
	
	SearchRunnable(SearchClickListener2 parent)
	{
		super();
		this.parent = parent;
	}
	
	@Override
	public final void run() 
	{
		try
		{
			//校验是否要删除关联关系
			if(WeShopDetailPageView.getShopName(this.parent.pageView) == null || WeShopDetailPageView.getCommentInput(this.parent.pageView).getText().toString().indexOf(WeShopDetailPageView.getShopName(this.parent.pageView)) == -1)
			{
				//没有店铺名称或评论中没有指定店铺的关联信息
				WeShopDetailPageView.setStartTime(this.parent.pageView, 0L);
				WeShopDetailPageView.setEndTime(this.parent.pageView, 0L);
			}
			
			//发送评论
		    CommentSendResult result = AppLog.postComment(WeShopDetailPageView.getActivity(this.parent.pageView), WeShopDetailPageView.getShopId(this.parent.pageView), WeShopDetailPageView.getCommentInput(this.parent.pageView).getText().toString(), WeShopDetailPageView.getStartTime(this.parent.pageView), WeShopDetailPageView.getEndTime(this.parent.pageView), WeShopDetailPageView.getItemInfo(this.parent.pageView).ownerShop.shopId, "");
		    
		    // The result is posted to the handler so the UI changes run on the main thread.
		    if (result.status.success) 
		    {
				//评论成功
				WeShopDetailPageView.getHandler(this.parent.pageView).post(new SearchSuccessRunnable(this, result));
			}
		    else
	    	{
				//评论失败 	
		    	WeShopDetailPageView.getHandler(this.parent.pageView).post(new SearchFailedRunnable(this, result));
			}
		    
		    // The dialog is dismissed on both paths, so it never stays open after a failure.
		    WeShopDetailPageView.getCartManager(this.parent.pageView).dismiss();
		}
	    catch (Exception e)
	    {	
  	    	e.printStackTrace();
			//评论失败，提示用户
			WeShopDetailPageView.getHandler(this.parent.pageView).post(new Runnable()
			{
				@Override
				public void run()
				{
					Toast.makeText(WeShopDetailPageView.getActivity(SearchRunnable.this.parent.pageView), "评论失败", Toast.LENGTH_SHORT).show();
				}
			});
			WeShopDetailPageView.getCartManager(this.parent.pageView).dismiss();
	    }
	}
}
