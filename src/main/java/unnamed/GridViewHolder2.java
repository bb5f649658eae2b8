/*
 * Caches the views of one shop grid cell plus its chosen status color, so GridAdapter3 can rebind
 * a recycled cell without new findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class GridViewHolder2 {
  ImageView icon;
  RelativeLayout itemBar;
  TextView promotionPrice;
  TextView originalPrice;
  TextView status;
  TextView title;
  int statusColor;

  private GridViewHolder2(GridAdapter3 adapter) {
  }

  GridViewHolder2(GridAdapter3 adapter, byte b) {
    this(adapter);
  }
}
