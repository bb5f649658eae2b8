/*
 * Fades out the deleted comment's row over 500 ms, then lets RemoveCommentAnimListener remove it
 * from the list.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class RemoveCommentAnimTask
        implements Runnable
{
    final CommentRemoveTask owner;

    RemoveCommentAnimTask(CommentRemoveTask paramCommentRemoveTask)
    {
        this.owner = paramCommentRemoveTask;
    }

    public final void run()
    {
        AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
        localAlphaAnimation.setDuration(500L);
        RemoveCommentAnimListener localRemoveCommentAnimListener = new RemoveCommentAnimListener(this);
        localAlphaAnimation.setAnimationListener(localRemoveCommentAnimListener);
        // List children cover only the visible rows, so the first visible position is subtracted
        // from the adapter position; e.g. position 7 with 5 first visible gives child 2.
        int i = this.owner.task.position - WeShopCommentListView.getListView(this.owner.task.adapter.view).getFirstVisiblePosition();
        View localView = WeShopCommentListView.getListView(this.owner.task.adapter.view).getChildAt(i);
        if (localView != null)
        {
            localView.startAnimation(localAlphaAnimation);
        }
        else
        {
            // A row that is not on screen gives null from getChildAt, so the removal runs at once
            // without animation.
            localRemoveCommentAnimListener.onAnimationEnd(localAlphaAnimation);
        }
    }
}
