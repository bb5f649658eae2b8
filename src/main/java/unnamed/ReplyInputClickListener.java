package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class ReplyInputClickListener implements View.OnClickListener {
	private CommentListAdapter2 owner;
	private CommentData item;
	private int index;
	
	ReplyInputClickListener(CommentListAdapter2 owner, CommentData item, int index){
		this.owner = owner;
		this.item = item;
		this.index = index;
	}
	
	@Override
	public final void onClick(View paramView) {
		WeShopDetailPageView.getCommentInput(this.owner.detailView).setBackgroundResource(R.drawable.bg_focus_border_edittext);
        WeShopDetailPageView.getCommentInput(this.owner.detailView).requestFocus();
        // The "@name:" prefix is saved through setReplyPrefix and then put in the input.
        WeShopDetailPageView.setReplyPrefix(this.owner.detailView, "@" + this.item.userName + ":");
        WeShopDetailPageView.getCommentInput(this.owner.detailView).setText(WeShopDetailPageView.getReplyPrefix(this.owner.detailView));
        // Puts the cursor after the prefix: the name plus '@' and ':' is length + 2. Example:
        // "Ann" gives 5.
        WeShopDetailPageView.getCommentInput(this.owner.detailView).setSelection(this.item.userName.length() + 2);
        ((InputMethodManager)WeShopDetailPageView.getCommentInput(this.owner.detailView).getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(WeShopDetailPageView.getCommentInput(this.owner.detailView), 0);
        
        // The target user id is stored through setReplyUserId, and the reply comment id is
        // stored next. Both are read from comments at index, while the prefix uses item.
        WeShopDetailPageView.setReplyUserId(this.owner.detailView, ((CommentData) this.owner.comments.get(index)).userId);
        WeShopDetailPageView.setReplyCommentId(this.owner.detailView, ((CommentData) this.owner.comments.get(index)).commentId);
	}
    
}
