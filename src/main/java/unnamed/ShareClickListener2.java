/*
 * Opens ShareActivity for the current item; the intent carries the ActionItem under "ActionItem"
 * and the page title under "Title".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ShareActivity;
import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 分享按钮单击事件响应
 *
 */
public final class ShareClickListener2 implements View.OnClickListener {
	private ContentShowView contentView;
	private ActionItem item;
	private HtmlPageInfo meta;

	public ShareClickListener2(ContentShowView view, ActionItem actionItem, HtmlPageInfo holder) {
		contentView = view;
		item = actionItem;
		meta = holder;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(contentView.context, ShareActivity.class);
		// putExtra takes the item only as a Serializable or Parcelable, so ActionItem has to stay
		// one of them.
		intent.putExtra("ActionItem", item);
		intent.putExtra("Title", meta.title);
		contentView.context.startActivity(intent);
	}
}
