/*
 * Click handler that puts the URL of image 6 of the comment data into the given Intent as
 * "SourceID" and starts it from the detail view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

final class ShopLinkClickListener6 implements View.OnClickListener {

    private CommentData data;
    private Intent intent;
    private CommentListAdapter2 holder;

    ShopLinkClickListener6(final CommentListAdapter2 holder, final Intent intent, final CommentData data) {
        this.holder = holder;
        this.intent = intent;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // The images list needs at least seven entries. The Intent is changed in place, so each
        // click overwrites its SourceID extra.
        intent.putExtra("SourceID", data.images.get(6).url);
        WeShopDetailPageView.getActivity(holder.detailView).startActivity(intent);
    }
}
