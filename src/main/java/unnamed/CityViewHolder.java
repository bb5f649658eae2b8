/*
 * Caches the name text view of one city row for reuse by CityListAdapter.
 */
package unnamed;

import android.widget.TextView;

final class CityViewHolder {
    TextView nameView;

    private CityViewHolder(CityListAdapter adapter) {
    }

    CityViewHolder(CityListAdapter adapter, byte unused) {
        this(adapter);
    }
}
