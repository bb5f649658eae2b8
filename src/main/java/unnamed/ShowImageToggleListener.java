/*
 * Toggles the ShowImg value in the "htmlshow" preferences and retitles the menu item. It then
 * resets to page 1 and reloads content on a new thread.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * “显示图片”选项触发动作
 *
 */
public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;

	public ShowImageToggleListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", 0);
		SharedPreferences.Editor editor = sp.edit();

		// The default is 1, so the first click ever stores 0; after that, (x + 1) % 2 flips the
		// value between 0 and 1 on each click.
		int showImageFlag = (sp.getInt("ShowImg", 1) + 1) % 2;

		editor.putInt("ShowImg", showImageFlag);
		editor.commit();

		menuItem.setTitle(0 == showImageFlag
				? contentView.context.getString(R.string.showpic_on)
				: contentView.context.getString(R.string.showpic_off));
		contentView.CurrentPage = 1; // 页号重置为1
		new Thread(contentView.loadContent).start();
		return false;
	}
}
