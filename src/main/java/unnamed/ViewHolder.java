/*
 * Groups the icon and name views of one list row; the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView iconView;
	TextView nameView;
	
	ViewHolder(OptionListAdapter host) {
		
	}
}
