/*
 * Row holder that caches the icon and label views of an inflated menu bar item for reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder2
{
    ImageView icon;
    TextView label;
    MenuItemHolder2(MenuBarAdapter2 myMenuBarAdapter2)
    {
    }
}
