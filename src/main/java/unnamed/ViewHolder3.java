/*
 * Caches a row's image, title and divider views in its tag, so reused rows skip the lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder3 {
		ImageView image;
		TextView text;
		View view;
	}
