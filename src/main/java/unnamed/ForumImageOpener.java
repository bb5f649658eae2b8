/*
 * Each click builds an intent for ImageViewDialogActivity with the picture URL as the SourceID
 * extra. The adapter's context and the URL are read at click time, not at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;

/** 论坛墙图片点击：以该图片打开图片对话框。 */
final class ForumImageOpener implements View.OnClickListener {
	private WeiboWallAdapter holder;

	private ModuleItem item;

	ForumImageOpener(final WeiboWallAdapter holder, final ModuleItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(holder.context, ImageViewDialogActivity.class);
		// item.wallInfo.forum must be non-null at click time, since the chain is dereferenced
		// without checks.
		intent.putExtra("SourceID", item.wallInfo.forum.pictureUrl);
		holder.context.startActivity(intent);
	}
}
