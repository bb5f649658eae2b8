/*
 * Worker-thread body that sends the comment box text for the current item, posts a success or
 * failure runnable to the page handler and closes the loading dialog. Exceptions show a toast
 * instead of the error dialog.
 */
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
			if(WeShopDetailPageView.getReplyPrefix(this.parent.pageView) == null || WeShopDetailPageView.getCommentInput(this.parent.pageView).getText().toString().indexOf(WeShopDetailPageView.getReplyPrefix(this.parent.pageView)) == -1)
			{
				//没有回复前缀或评论中已没有该回复前缀
				WeShopDetailPageView.setReplyCommentId(this.parent.pageView, 0L);
				WeShopDetailPageView.setReplyUserId(this.parent.pageView, 0L);
			}
			
			//发送评论
		    CommentSendResult result = AppLog.postComment(WeShopDetailPageView.getActivity(this.parent.pageView), WeShopDetailPageView.getItemId(this.parent.pageView), WeShopDetailPageView.getCommentInput(this.parent.pageView).getText().toString(), WeShopDetailPageView.getReplyCommentId(this.parent.pageView), WeShopDetailPageView.getReplyUserId(this.parent.pageView), WeShopDetailPageView.getItemInfo(this.parent.pageView).ownerShop.shopId, "");
		    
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
		    
		    WeShopDetailPageView.getLoadingDialog(this.parent.pageView).dismiss();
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
			WeShopDetailPageView.getLoadingDialog(this.parent.pageView).dismiss();
	    }
	}
}
