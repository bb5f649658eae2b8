/*
 * Groups one row's icon, badge icon and text, price texts, titles and a badge color; its
 * constructors take a ListAdapter2 but store nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MixedViewHolder {
  ImageView icon;
  ImageView badgeIcon;
  TextView badgeText;
  TextView originalPriceText;
  TextView priceText;
  TextView subtitle;
  TextView title;
  int badgeColor;

  private MixedViewHolder(ListAdapter2 adapter) {
  }

  MixedViewHolder(ListAdapter2 adapter, byte b) {
    this(adapter);
  }
}
