/*
 * Click handler that opens ImageViewDialogActivity for a module item's thumbnail, passing the
 * thumbnail id as the "SourceID" extra and starting it from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

final class ThumbImageOpener implements View.OnClickListener {
	private WeiboWallAdapter holder;

	private ModuleItem item;

	ThumbImageOpener(final WeiboWallAdapter holder, final ModuleItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(holder.context,
				ImageViewDialogActivity.class);
		// The id is read from the item at click time, not when the listener is built.
		intent.putExtra("SourceID", item.content.images.thumbId);
		holder.context.startActivity(intent);
	}
}
