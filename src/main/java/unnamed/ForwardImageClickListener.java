/*
 * Opens ImageViewDialogActivity for the forwarded item's image, passing its sourceId as the
 * SourceID extra. The binder attaches it only when that image exists and its sourceId is
 * non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

final class ForwardImageClickListener implements View.OnClickListener {
	
	private WeiboDetailBinder binder;
	private PageItem item;
	
	ForwardImageClickListener(WeiboDetailBinder binder, PageItem forwardItem) {
		this.binder = binder;
		item = forwardItem;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(binder.activity, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.image.sourceId);
		binder.activity.startActivity(intent);
	}

}
