/*
 * Shows the status message of a failed comment deletion through the comment list view;
 * CommentRemoveTask posts it to that view's handler.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class ShowCommentErrorTask
        implements Runnable
{
    private CommentRemoveTask owner;
    private StatusInfo result;

    ShowCommentErrorTask(CommentRemoveTask paramCommentRemoveTask, StatusInfo paramStatusInfo)
    {
        this.owner = paramCommentRemoveTask;
        this.result = paramStatusInfo;
    }

    public final void run()
    {
        WeShopCommentListView.showMessage(this.owner.task.adapter.view, this.owner.task.adapter.activity, this.result.message);
    }
}
