/*
 * Opens the image viewer activity for a content item on click. The item's imgUrl goes in the
 * SourceID extra, and the activity is started from the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewerActivity;

final class ImageViewerClickListener implements View.OnClickListener {
    private ContentItem item;
    private WeiboListAdapter adapter;
    
    ImageViewerClickListener(WeiboListAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(View v) {
    	Intent intent = new Intent(adapter.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", item.imgUrl);
		adapter.activity.startActivity(intent);
    }
}
