/*
 * Callback that lets a screen add its own entries to an options menu.
 */
package unnamed;

import android.view.Menu;

/**
 * 填写界面的选项菜单。
 */
public interface OptionsMenuListener {
	void fillMenu(Menu menu);
}
