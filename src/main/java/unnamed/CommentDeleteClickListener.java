/*
 * Starts a CommentRemoveTask on a new thread when a comment's delete control is clicked. The task
 * reads the adapter, the comment and the position from this listener's fields.
 */
package unnamed;

import android.view.View;

final class CommentDeleteClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	final CommentData data;
	final int position;

	CommentDeleteClickListener(CommentListAdapter adapter,
			CommentData commentData, int itemNumber) {
		this.adapter = adapter;
		this.data = commentData;
		this.position = itemNumber;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new CommentRemoveTask(this)).start();
	}
}
