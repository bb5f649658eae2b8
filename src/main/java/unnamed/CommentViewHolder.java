/*
 * Holds one entry row's avatar, name and content views; the row keeps it as its tag so a recycled
 * view can be refilled without lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

public final class CommentViewHolder {
	
	ImageView avatar;
	TextView name;
	TextView content;

	public CommentViewHolder(WeiboCommentAdapter adapter) {
	}

}
