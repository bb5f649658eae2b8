/*
 * Opens ImageViewDialogActivity for the main item's image, passing its sourceId as the SourceID
 * extra; the binder attaches it only when that sourceId is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

final class ImageClickListener implements View.OnClickListener {
	
	private WeiboDetailBinder binder;
	private PageItem item;
	
	ImageClickListener(WeiboDetailBinder binder, PageItem pageItem) {
		this.binder = binder;
		item = pageItem;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.sourceId);
		binder.activity.startActivity(intent);
	}

}
