/*
 * Resets the comment input after a post succeeds and puts the new comment at the top of the list.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopCommentListView;

final class CommentPostSuccessRunnable implements Runnable {

	private CommentSendTask task;
	private CommentSendResult result;

	CommentPostSuccessRunnable(CommentSendTask task,
			CommentSendResult commentSendResult) {
		this.task = task;
		this.result = commentSendResult;
	}

	@Override
	public final void run() {
		// The keyboard is hidden using the input's window token; then the text is cleared, the
		// border background restored and focus dropped.
		WeShopCommentListView.getInputMethodManager(task.sender.view).hideSoftInputFromWindow(
				WeShopCommentListView.getCommentInput(task.sender.view).getWindowToken(),
				0);
		WeShopCommentListView.getCommentInput(task.sender.view).setText("");
		WeShopCommentListView.getCommentInput(task.sender.view).setBackgroundResource(
				R.drawable.bg_border_edittext);
		WeShopCommentListView.getCommentInput(task.sender.view).clearFocus();
		// Inserting at index 0 of the shared comments list and notifying the adapter shows the new
		// comment first without reloading.
		WeShopCommentListView.getComments(task.sender.view).add(0, result.comment);
		WeShopCommentListView.getAdapter(task.sender.view)
				.notifyDataSetChanged();
	}
}
