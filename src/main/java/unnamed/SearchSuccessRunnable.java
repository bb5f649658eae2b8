/*
 * Posted after a comment is accepted, it clears and unfocuses the input, hides the keyboard, puts
 * the new comment at the top of the page's comment preview list and switches to tab 0. A null or
 * empty list is replaced by a new one with a new adapter; otherwise the existing adapter is
 * notified.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

import java.util.ArrayList;

final class SearchSuccessRunnable implements Runnable
{
	private SearchRunnable parent;
	private CommentSendResult result;
	
	SearchSuccessRunnable(SearchRunnable parent, CommentSendResult result)
	{
		super();
		this.parent = parent;
		this.result = result;
	}
	
	@Override
	public final void run() 
	{
    	//成功
    	WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).setText("");
	    WeShopDetailPageView.getInputMethodManager(this.parent.parent.pageView).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).getWindowToken(), 0);
	    WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).setBackgroundResource(R.drawable.bg_border_edittext);
	    WeShopDetailPageView.getCommentInput(this.parent.parent.pageView).clearFocus();
	     
	    //添加这条评论到列表中
	    if (WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments != null && WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments.size() > 0)
	    {
			// Inside the outer check the size is already positive, so this branch covers 1 or 2
			// comments: with 2, adding gives 3 and the adapter is only notified.
			if (WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments.size() > 0 && WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments.size() <= 2)
			{
				WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments.add(0, this.result.comment);
				WeShopDetailPageView.getCommentAdapter(this.parent.parent.pageView).notifyDataSetChanged();
		    }
		    else
		    {
		        // Example: with comments A, B, C, removing index 2 drops C and inserting D gives
		        // D, A, B, so three stay shown, newest first.
		        WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments.remove(2);
		        WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments.add(0, this.result.comment);
			    WeShopDetailPageView.getCommentAdapter(this.parent.parent.pageView).notifyDataSetChanged();	 
		    }
		}
	    else
	    {   
	    	// A fresh list is needed when the server sent none or an empty one; the list view is
	    	// made visible and gets a new adapter over this list.
	    	WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments = new ArrayList<>();
		    WeShopDetailPageView.getCommentListView(this.parent.parent.pageView).setVisibility(View.VISIBLE);
	        WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments.add(this.result.comment);
	        
		    // The adapter is stored on the page too, so later comments take the branches above and
		    // call notifyDataSetChanged on it.
		    WeShopDetailPageView.setCommentAdapter(this.parent.parent.pageView, new CommentListAdapter2(this.parent.parent.pageView, WeShopDetailPageView.getItemInfo(this.parent.parent.pageView).comments.comments));
		    WeShopDetailPageView.getCommentListView(this.parent.parent.pageView).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parent.parent.pageView));
		}
	    
	    //切换到第一个Tab
	    this.parent.parent.pageView.setTab(0);
	}
}
