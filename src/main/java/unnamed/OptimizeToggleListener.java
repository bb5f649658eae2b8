/*
 * Toggles the NoOptimize value in the "htmlshow" preferences and picks the menu item's title from
 * the new value. It then resets to page 1 and reloads content on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 排版优化菜单项单击事件响应.
 *
 */
public final class OptimizeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public OptimizeToggleListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", 0);
		SharedPreferences.Editor editor = sp.edit();

		// Adding one and taking the result modulo two flips 0 and 1: a stored 0 (also the default)
		// gives 1, and a stored 1 gives 0.
		int noOptimizeMode = (sp.getInt("NoOptimize", 0) + 1) % 2;

		editor.putInt("NoOptimize", noOptimizeMode);
		editor.commit();

		menuItem.setTitle(0 == noOptimizeMode
				? contentView.context.getString(R.string.optimizationmode_off)
				: contentView.context.getString(R.string.optimizationmode_on));
		contentView.CurrentPage = 1; // 页号重置为1
		new Thread(contentView.loadContent).start();
		return false;
	}
}
