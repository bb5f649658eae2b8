/*
 * Click listener for a comment's picture at index 1. It sets SourceID in the given intent to that
 * picture's source id and starts the intent through CommentListAdapter's activity. The same intent
 * object is reused, so its extra is overwritten on each click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class ProductImageClickListener1 implements View.OnClickListener {
	private CommentListAdapter host;
	private Intent intent;
	private CommentData entry;

	ProductImageClickListener1(CommentListAdapter commentListAdapter, Intent paramIntent, CommentData paramCommentData) {
		this.host = commentListAdapter;
		this.intent = paramIntent;
		this.entry = paramCommentData;
	}

	public final void onClick(View v) {
		this.intent.putExtra("SourceID", ((PictureInfo) entry.images.get(1)).sourceId);
		host.activity.startActivity(this.intent);
	}
}
