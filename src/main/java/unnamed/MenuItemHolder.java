/*
 * Caches the icon and name views of one menu bar cell in that cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder
{
	/** 图标 */
	ImageView icon;
	/** 名称 */
	TextView name;
	
	MenuItemHolder(MenuBarAdapter adapter)
	{
	}
}
