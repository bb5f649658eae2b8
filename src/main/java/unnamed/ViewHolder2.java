package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a cell's TextView and ImageView on its view tag so ModuleItemAdapter.getView can rebind
 * recycled cells.
 */
final class ViewHolder2 {
    TextView text;
    ImageView image;

    ViewHolder2(ModuleItemAdapter adapter) {
        
    }
}
