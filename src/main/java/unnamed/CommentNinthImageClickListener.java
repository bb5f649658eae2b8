/*
 * Opens the image viewer for a comment's ninth image, at index 8. Its URL goes into the shared
 * intent as SourceID, and then the adapter's activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class CommentNinthImageClickListener implements View.OnClickListener {

	private CommentListAdapter adapter;
	private Intent intent;
	private CommentData data;

	CommentNinthImageClickListener(
			CommentListAdapter adapter, Intent intent2, CommentData commentData) {
		this.adapter = adapter;
		this.intent = intent2;
		this.data = commentData;
	}

	@Override
	public final void onClick(View v) {
		intent.putExtra("SourceID", ((CommentImage) data.images.get(8)).url);
		adapter.activity.startActivity(intent);
	}
}
