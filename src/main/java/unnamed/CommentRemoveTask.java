/*
 * Deletes one comment through AppLog.deleteComment and hands the outcome to the comment list's
 * handler. A failure posts an error message task; a success posts the fade-out removal task.
 * Exceptions are only printed.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class     CommentRemoveTask
        implements Runnable
{
    final CommentDeleteClickListener task;

    CommentRemoveTask(CommentDeleteClickListener paramCommentDeleteClickListener)
    {
        this.task = paramCommentDeleteClickListener;
    }

    public final void run()
    {
        try
        {
            // Both the activity and the comment id come from the delete listener that created this
            // task.
            StatusInfo localStatusInfo = AppLog.deleteComment(this.task.adapter.activity, this.task.data.commentId);
            if (!localStatusInfo.success)
            {
                WeShopCommentListView.getHandler(this.task.adapter.view).post(new ShowCommentErrorTask(this, localStatusInfo));

                return;
            }
            WeShopCommentListView.getHandler(this.task.adapter.view).post(new RemoveCommentAnimTask(this));
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }
}
