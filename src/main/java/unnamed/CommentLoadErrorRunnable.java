/*
 * Shows the message of the exception that stopped a comment load. CommentLoadTask posts this
 * runnable to the view's handler.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class CommentLoadErrorRunnable implements Runnable {

	private CommentLoadTask task;
	private Exception e;

	CommentLoadErrorRunnable(CommentLoadTask commentLoadTask,
			Exception exception) {
		this.task = commentLoadTask;
		this.e = exception;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(
				task.view, WeShopCommentListView.getActivity(task.view),
				e.getMessage());
	}
}
