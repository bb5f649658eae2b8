/*
 * Caches the text views of a forum row, so getItemView can refill a recycled row without lookups.
 */
package unnamed;

import android.widget.TextView;

final class ForumHolder {
	private ForumHolder(ListAdapter2 owner) {
	}

	ForumHolder(ListAdapter2 owner, byte flag) {
		this(owner);
	}

	TextView titleView;

	TextView creatorView;

	TextView createTimeView;

	TextView pageView;

	TextView replyNumberView;
}
