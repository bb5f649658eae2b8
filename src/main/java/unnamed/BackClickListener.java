/*
 * Handles the back button: it steps back through the content view's history when that history
 * holds more than one entry, and otherwise finishes the activity.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 返回按钮单击事件响应.
 *
 */
public final class BackClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public BackClickListener(ContentShowView view) {
		contentView = view;
	}
	
	@Override
	public final void onClick(View v) {
		if (contentView.historyback.size() > 1)
			contentView.back();
		else
			contentView.context.finish();
	}
}
