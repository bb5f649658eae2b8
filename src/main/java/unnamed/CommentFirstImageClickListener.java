/*
 * Opens the image viewer for a comment's first image. The URL of images[0] is put into the shared
 * intent as the SourceID extra, and then the adapter's activity starts it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class CommentFirstImageClickListener implements View.OnClickListener {

	private CommentListAdapter adapter;
	private Intent intent;
	private CommentData data;

	CommentFirstImageClickListener(CommentListAdapter adapter,
			Intent intent2, CommentData commentData) {
		this.adapter = adapter;
		this.intent = intent2;
		this.data = commentData;
	}

	@Override
	public final void onClick(View v) {
		intent.putExtra("SourceID", ((CommentImage) data.images.get(0)).url);
		adapter.activity.startActivity(intent);
	}
}
