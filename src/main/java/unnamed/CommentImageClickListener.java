/*
 * Click listener for a comment row that has exactly one image. It puts the source id of the
 * comment's first picture into the row's intent as SourceID. It then starts that intent from the
 * detail view's activity, which opens ImageViewDialogActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class CommentImageClickListener implements View.OnClickListener {
    private CommentListAdapter2 adapter;
    private Intent intent;
    private CommentData comment;

    CommentImageClickListener(CommentListAdapter2 commentListAdapter2, Intent paramIntent, CommentData paramCommentData) {
        this.adapter = commentListAdapter2;
        this.intent = paramIntent;
        this.comment = paramCommentData;
    }

    public final void onClick(View v) {
        this.intent.putExtra("SourceID", ((PictureInfo) comment.images.get(0)).sourceId);
        WeShopDetailPageView.getActivity(adapter.detailView).startActivity(this.intent);
    }
}
