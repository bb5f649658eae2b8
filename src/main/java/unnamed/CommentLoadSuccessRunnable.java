/*
 * Shows the status message of a comment load result. CommentLoadTask posts this runnable when the
 * result's status is not success.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class CommentLoadSuccessRunnable implements Runnable {

	private CommentLoadTask task;

	CommentLoadSuccessRunnable(CommentLoadTask commentLoadTask) {
		this.task = commentLoadTask;
	}

	@Override
	public final void run() {
		WeShopCommentListView.showMessage(
				task.view, WeShopCommentListView.getActivity(task.view),
				WeShopCommentListView.getResult(task.view).status.message);
	}
}
