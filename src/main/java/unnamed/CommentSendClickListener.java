/*
 * Sends the typed comment when clicked by starting CommentSendTask on a new thread. The task reads
 * the view and the action item from this listener's fields.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

public final class CommentSendClickListener implements View.OnClickListener {

	final WeShopCommentListView view;
	final ActionItem comment;

	public CommentSendClickListener(WeShopCommentListView weShopCommentListView,
			ActionItem actionItem) {
		this.view = weShopCommentListView;
		this.comment = actionItem;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentSendTask(this)).start();
	}
}
