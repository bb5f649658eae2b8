/*
 * Filters a GridAdapter's list of maps by a text prefix. The first call copies the adapter's items
 * into originalItems, and every later call starts from that full copy. A map matches when any
 * space-separated word in one of its key values starts with the filter text, ignoring case.
 */
package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MapListFilter extends Filter {
    private GridAdapter owner;

    private MapListFilter(GridAdapter owner) {
        this.owner = owner;
    }

    MapListFilter(GridAdapter owner, byte b) {
        this(owner);
    }

    @Override
    protected final FilterResults performFiltering(CharSequence cs) {
        FilterResults results = new FilterResults();
        // The snapshot is taken once, because later items holds filtered results and copying it
        // again would lose entries.
        if (owner.originalItems == null) {
            owner.originalItems = new ArrayList(owner.items);
        }
        // A null or empty constraint restores the full original list.
        if (cs == null || cs.length() == 0) {
            ArrayList list = owner.originalItems;
            results.values = list;
            results.count = list.size();
        } else {
            String filterString = cs.toString().toLowerCase();
            ArrayList unfilteredValues = owner.originalItems;
            int count = unfilteredValues.size();
            ArrayList newValues = new ArrayList(count);

            for (int i = 0; i < count; i++) {
                Map h = (Map) unfilteredValues.get(i);
                if (h != null) {
                    int len = owner.columns.length;

                    columns:
                    for (int j = 0; j < len; j++) {
                        String str = (String) h.get(owner.keys[j]);

                        // Example: filter text "re" against the value "Big Red Shoe" splits it
                        // into Big, Red and Shoe and matches on Red.
                        String[] words = str.split(" ");
                        int wordCount = words.length;

                        for (int k = 0; k < wordCount; k++) {
                            String s = words[k];
                            if (s.toLowerCase().startsWith(filterString)) {
                                newValues.add(h);
                                // Leaving the column loop adds each map at most once even when
                                // several words or columns match.
                                break columns;
                            }
                        }
                    }
                }
            }

            results.values = newValues;
            results.count = newValues.size();
        }

        return results;
    }

    @Override
    protected final void publishResults(CharSequence cs, FilterResults results) {
        owner.items = (List) results.values;
        // An empty result invalidates the adapter instead of reporting a change.
        if (results.count > 0) {
            owner.notifyDataSetChanged();
        } else {
            owner.notifyDataSetInvalidated();
        }
    }
}
