/*
 * Caches one label row's text and arrow views for GalleryLabelAdapter's recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class LabelHolder
{
	TextView text;
	ImageView arrow;
	
	LabelHolder(GalleryLabelAdapter adapter)
	{
	}
}
