/*
 * Closes the activity's options menu when this menu item is clicked.
 */
package unnamed;

import android.view.MenuItem;

import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 关闭菜单单击事件响应.
 *
 */
public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public CloseMenuListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		contentView.context.closeOptionsMenu();
		// Returning false tells Android the click was not consumed here, so the normal item
		// handling still runs.
		return false;
	}
}
