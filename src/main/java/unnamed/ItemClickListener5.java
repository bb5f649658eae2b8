/*
 * Click handler for a list dialog built from a page's actions, plus an optional trailing "more"
 * entry.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 列表对话框选项单击事件响应
 *
 */
public final class ItemClickListener5 implements DialogInterface.OnClickListener {
	private ContentShowView contentView;
	private StatusInfo pageData;
	private Context context;
	private CharSequence[] items;

	public ItemClickListener5(ContentShowView view, StatusInfo data, Context cxt, CharSequence[] texts) {
		contentView = view;
		pageData = data;
		context = cxt;
		items = texts;
	}

	@Override
	public final void onClick(DialogInterface dialog, int viewId) {
		// Indices below actions.size() launch that action; the index just after them reloads
		// content on a new thread unless noRetry is set. With 3 actions, 0–2 launch and 3 reloads.
		if (viewId < pageData.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) pageData.actions.get(viewId), null);
		} else if (viewId == pageData.actions.size() && !(pageData.noRetry)) { // 点击查看更多
			new Thread(contentView.loadContent).start();
		}
	}
}
