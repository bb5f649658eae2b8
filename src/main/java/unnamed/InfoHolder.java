/*
 * Caches the title, summary and time views of an info row for reuse.
 */
package unnamed;

import android.widget.TextView;

final class InfoHolder {
	private InfoHolder(ListAdapter2 owner) {
	}

	InfoHolder(ListAdapter2 owner, byte flag) {
		this(owner);
	}

	TextView titleView;

	TextView summaryView;

	TextView createTimeView;
}
