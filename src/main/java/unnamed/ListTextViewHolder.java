/*
 * Groups one row's icon, title, summary, action button and extra text views; its constructors take
 * a ListAdapter2 but keep nothing from it.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ListTextViewHolder {
  ImageView icon;
  TextView title;
  TextView summary;
  Button actionButton;
  TextView extraText;

  private ListTextViewHolder(ListAdapter2 adapter) {
  }

  ListTextViewHolder(ListAdapter2 adapter, byte b) {
    this(adapter);
  }
}
