/*
 * Posts the text of the comment input on a background thread, then posts a success or failure
 * runnable to the view's handler.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class CommentSendTask implements Runnable {

	final CommentSendClickListener sender;

	CommentSendTask(CommentSendClickListener commentSendClickListener) {
		this.sender = commentSendClickListener;
	}

	/**
	 * 提交评论
	 */
	@Override
	public final void run() {
		long albumID = 0L;
		long replyID = 0L;
		try {
			// The action URL is split on '&', and parts 1 and 2 must be key=value pairs with
			// numeric values giving the album and reply IDs. For example, "x&a=5&r=9" gives 5 and
			// 9. A parse failure or a thrown post only prints the stack trace.
			String[] augments = sender.comment.url.split("&");
			albumID = Long.parseLong(augments[1].split("=")[1]);
			replyID = Long.parseLong(augments[2].split("=")[1]);
			// If there is no reply text, or the input no longer contains it, the reply comment and
			// user IDs are reset to 0 before posting.
			if (WeShopCommentListView.getReplyText(sender.view) == null
					|| WeShopCommentListView.getCommentInput(sender.view).getText().toString()
							.indexOf(WeShopCommentListView.getReplyText(sender.view)) == -1) {
				WeShopCommentListView.setReplyCommentId(sender.view, 0L);
				WeShopCommentListView.setReplyUserId(sender.view, 0L);
			}
			CommentSendResult result = AppLog.postComment(
					WeShopCommentListView.getActivity(sender.view), albumID,
					WeShopCommentListView.getCommentInput(sender.view).getText().toString(),
					WeShopCommentListView.getReplyCommentId(sender.view),
					WeShopCommentListView.getReplyUserId(sender.view),
					replyID, "");
			if (result.status.success) {
				WeShopCommentListView.getHandler(sender.view).post(
						new CommentPostSuccessRunnable(this, result));
				return;
			}
			WeShopCommentListView.getHandler(sender.view).post(
					new CommentPostFailRunnable(this, result));
			return;

		} catch (Exception localException) {
			localException.printStackTrace();
		}
	}
}
