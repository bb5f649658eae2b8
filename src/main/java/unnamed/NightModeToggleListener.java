/*
 * Flips the NightMode flag in the "htmlshow" preferences and retitles the menu item. It then
 * resets to page 1 and reloads content on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 夜间模式选项菜单单击事件响应.
 *
 */
public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public NightModeToggleListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", 0);
		SharedPreferences.Editor editor = sp.edit();

		// The default is false, so the first click ever stores true and sets the title to the
		// day-mode string.
		boolean nightMode = sp.getBoolean("NightMode", false);

		editor.putBoolean("NightMode", !nightMode);
		// commit writes at once, so the new value is stored before the reload thread starts.
		editor.commit();

		menuItem.setTitle(!nightMode ? contentView.context.getString(R.string.daymode)
				: contentView.context.getString(R.string.nightmode));
		contentView.CurrentPage = 1; // 页号重置为1
		new Thread(contentView.loadContent).start();
		return false;
	}
}
