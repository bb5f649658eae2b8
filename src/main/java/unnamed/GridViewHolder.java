/*
 * Caches a grid cell's icon and title views; GridAdapter2 stores the holder in the cell's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
	ImageView icon;
	TextView title;

	GridViewHolder(GridAdapter2 adapter) {
	}}
