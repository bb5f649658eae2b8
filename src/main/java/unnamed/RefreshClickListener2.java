/*
 * Refresh-button click handler; it calls the content view's refresh method and does nothing else
 * itself.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 刷新按钮单击事件响应
 *
 */
public final class RefreshClickListener2 implements View.OnClickListener {
	private ContentShowView contentView;

	public RefreshClickListener2(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final void onClick(View view) {
		contentView.refresh();
	}
}
