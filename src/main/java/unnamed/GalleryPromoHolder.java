/*
 * Caches one shop row's image, title and both price views, kept in the row tag by GalleryAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GalleryPromoHolder
{
	ImageView image;
	TextView title;
	TextView promotionPrice;
	TextView originalPrice;
	
	GalleryPromoHolder(GalleryAdapter adapter)
	{
	}
}
