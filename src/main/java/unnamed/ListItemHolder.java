/*
 * Caches the views of one list row so ModuleListAdapter can rebind a recycled row without looking
 * the views up again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder {
    TextView title;
    ImageView icon;
    TextView summary;
    TextView date;
    View divider;

    private ListItemHolder(ModuleListAdapter adapter) {}

    ListItemHolder(ModuleListAdapter adapter, byte marker) {
        this(adapter);
    }
}
