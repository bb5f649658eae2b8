/*
 * Forward-button click handler; it calls the content view's forward method and does nothing else
 * itself.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 向前导航按钮单击事件响应.
 *
 */
public final class ForwardClickListener2 implements View.OnClickListener {
	private ContentShowView contentView;

	public ForwardClickListener2(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final void onClick(View view) {
		contentView.forward();
	}
}
