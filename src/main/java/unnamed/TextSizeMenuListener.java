/*
 * Opens a single-choice dialog of small, middle and big text sizes with the stored size
 * preselected; TextSizeChoiceListener handles the pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.MenuItem;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * 选择正文文字大小菜单项单击事件响应.
 *
 */
public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	/**
	 * Package-visible so that TextSizeChoiceListener can reach the content view.
	 */
	final ContentShowView contentView;

	public TextSizeMenuListener(ContentShowView view) {
		contentView = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem menuItem) {
		SharedPreferences sp = contentView.context.getSharedPreferences("htmlshow", 0);
		int selectedIndex = 0;
		// Maps the stored style id back to an index: nothing stored means Small and index 0,
		// Medium gives 1, and any other value gives 2.
		switch (sp.getInt("txtSize", android.R.style.TextAppearance_Small)) {
		case android.R.style.TextAppearance_Small:
			selectedIndex = 0;
			break;
		case android.R.style.TextAppearance_Medium:
			selectedIndex = 1;
			break;
		default:
			selectedIndex = 2;
			break;
		}
		// The shown dialog is stored on the content view, which the choice listener later asks to
		// dismiss it.
		contentView.dialog = new AlertDialog.Builder(contentView.context)
		.setIcon(R.drawable.icon32x32)
		.setTitle(R.string.seltextsize)
		.setSingleChoiceItems(
			new CharSequence[] {
				contentView.context.getString(R.string.small),
				contentView.context.getString(R.string.middle),
				contentView.context.getString(R.string.big) },
			selectedIndex, new TextSizeChoiceListener(this)).show(); // 选择框中选项单击事件响应
		return false;
	}
}
