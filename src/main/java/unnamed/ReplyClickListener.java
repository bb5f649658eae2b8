/*
 * Turns the comment input into a reply to one comment. It highlights and focuses the input, sets
 * an "@name:" prefix and opens the keyboard. It also records which user and which comment the
 * reply is for.
 */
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
        WeShopCommentListView.getCommentInput(this.owner.view).setBackgroundResource(R.drawable.bg_focus_border_edittext);
        WeShopCommentListView.getCommentInput(this.owner.view).requestFocus();
        WeShopCommentListView.setReplyPrefix(this.owner.view, "@" + this.item.userName + ":");
        WeShopCommentListView.getCommentInput(this.owner.view).setText(WeShopCommentListView.getReplyText(this.owner.view));
        // The cursor goes at 2 plus the name length; e.g. user "bob" gives 5, the length of
        // "@bob:".
        WeShopCommentListView.getCommentInput(this.owner.view).setSelection(2 + this.item.userName.length());
        ((InputMethodManager)WeShopCommentListView.getCommentInput(this.owner.view).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(this.owner.view), 0);
        // These ids are read from the adapter's list at the stored position, not from the item
        // field, so both must refer to the same comment.
        WeShopCommentListView.setReplyUserId(this.owner.view, ((CommentData)this.owner.items.get(this.position)).userId);
        WeShopCommentListView.setReplyCommentId(this.owner.view, ((CommentData)this.owner.items.get(this.position)).commentId);
    }
}
