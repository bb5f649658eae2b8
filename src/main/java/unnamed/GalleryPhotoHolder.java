/*
 * Caches one photo row's views for GalleryAdapter's view recycling.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryPhotoHolder
{
	TextView title;
	TextView comment;
	ImageView image;
	
	GalleryPhotoHolder(GalleryAdapter adapter)
	{
	}
}
