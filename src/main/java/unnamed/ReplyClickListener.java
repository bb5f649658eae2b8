package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class ReplyClickListener
        implements View.OnClickListener
{
    private CommentListAdapter owner;
    private CommentData item;
    private int position;

    ReplyClickListener(CommentListAdapter paramCommentListAdapter, CommentData paramCommentData, int paramInt)
    {
        this.owner = paramCommentListAdapter;
        this.item = paramCommentData;
        this.position = paramInt;
    }

    public final void onClick(View paramView)
    {
        WeShopCommentListView.getCommentEditText(this.owner.commentListView).setBackgroundResource(R.drawable.bg_focus_border_edittext);
        WeShopCommentListView.getCommentEditText(this.owner.commentListView).requestFocus();
        WeShopCommentListView.setReplyPrefix(this.owner.commentListView, "@" + this.item.nickName + ":");
        WeShopCommentListView.getCommentEditText(this.owner.commentListView).setText(WeShopCommentListView.getReplyPrefix(this.owner.commentListView));
        // The cursor goes after the prefix, because "@" and ":" add two characters; for nick "amy"
        // the selection is 5.
        WeShopCommentListView.getCommentEditText(this.owner.commentListView).setSelection(2 + this.item.nickName.length());
        ((InputMethodManager)WeShopCommentListView.getCommentEditText(this.owner.commentListView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentEditText(this.owner.commentListView), 0);
        // Author and comment ids come from the adapter list at the bound position, while the
        // nickname comes from the bound item.
        WeShopCommentListView.setReplyAuthorId(this.owner.commentListView, ((CommentData)this.owner.comments.get(this.position)).authorId);
        WeShopCommentListView.setReplyCommentId(this.owner.commentListView, ((CommentData)this.owner.comments.get(this.position)).commentId);
    }
}
