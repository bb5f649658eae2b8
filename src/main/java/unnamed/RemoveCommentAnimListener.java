/*
 * Finishes removing a comment once the fade ends: it drops the comment data from the list view's
 * comments and refreshes the adapter.
 */
package unnamed;

import android.view.animation.Animation;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class RemoveCommentAnimListener
        implements Animation.AnimationListener
{
    private RemoveCommentAnimTask owner;

    RemoveCommentAnimListener(RemoveCommentAnimTask paramRemoveCommentAnimTask)
    {
        this.owner = paramRemoveCommentAnimTask;
    }

    public final void onAnimationEnd(Animation paramAnimation)
    {
        // Removal is by object, reached through the owner chain back to the delete listener that
        // holds the data. This also runs without any animation for rows that are off screen.
        WeShopCommentListView.getComments(this.owner.owner.task.adapter.view).remove(this.owner.owner.task.data);
        WeShopCommentListView.getAdapter(this.owner.owner.task.adapter.view).notifyDataSetChanged();
    }

    public final void onAnimationRepeat(Animation paramAnimation)
    {
    }

    public final void onAnimationStart(Animation paramAnimation)
    {
    }
}
