/*
 * Opens ImageViewDialogActivity for a weibo item's own picture, started from the adapter's
 * activity. The extra "SourceID" carries the item's pictureUrl as stored, not the size-scaled URL
 * loaded into the row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

//照片
final class WeiboPictureClickListener implements View.OnClickListener {
    private WeiboListAdapter2 adapter;
    private WeiboItem item;

    WeiboPictureClickListener(WeiboListAdapter2 adapter, WeiboItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View v) {
    	Intent intent = new Intent(adapter.activity,ImageViewDialogActivity.class);
    	intent.putExtra("SourceID", item.pictureUrl);
    	adapter.activity.startActivity(intent);
    }
}
