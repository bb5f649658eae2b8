/*
 * Shows the status message of a rejected comment post. CommentSendTask posts this runnable to the
 * view's handler, reaching the view through its sender listener.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class CommentPostFailRunnable implements Runnable {

	private CommentSendTask task;
	private CommentSendResult result;

	CommentPostFailRunnable(CommentSendTask task,
			CommentSendResult commentSendResult) {
		this.task = task;
		this.result = commentSendResult;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(
				task.sender.view,
				WeShopCommentListView.getActivity(task.sender.view),
				result.status.message);
	}
}
