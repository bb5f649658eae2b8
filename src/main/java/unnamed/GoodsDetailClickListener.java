/*
 * Opens the prepared intent for a comment, passing its first image's sourceId as "SourceID".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

final class GoodsDetailClickListener
        implements View.OnClickListener
{
    private CommentListAdapter owner;
    private Intent intent;
    private CommentData item;

    GoodsDetailClickListener(CommentListAdapter paramCommentListAdapter, Intent paramIntent, CommentData paramCommentData)
    {
        this.owner = paramCommentListAdapter;
        this.intent = paramIntent;
        this.item = paramCommentData;
    }

    public final void onClick(View paramView)
    {
        // The comment needs at least one image. Repeated clicks overwrite the same extra on the
        // one stored intent.
        this.intent.putExtra("SourceID", ((CommentImage)this.item.images.get(0)).sourceId);
        this.owner.activity.startActivity(this.intent);
    }
}
