/*
 * Opens ImageViewDialogActivity for the picture of a retweeted post, started from the adapter's
 * activity. The extra "SourceID" carries the retweet's pictureUrl as stored, not the size-scaled
 * URL the list row loads.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

final class ReTweetPictureClickListener implements View.OnClickListener {
    private WeiboListAdapter2 adapter;
    private ReTweet reTweet;

    ReTweetPictureClickListener(WeiboListAdapter2 adapter, ReTweet reTweet) {
        this.adapter = adapter;
        this.reTweet = reTweet;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(adapter.activity, ImageViewDialogActivity.class);
        intent.putExtra("SourceID",  reTweet.pictureUrl);
        adapter.activity.startActivity(intent);
    }
}
