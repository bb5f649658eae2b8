/*
 * Holds the avatar, contact, badge, date and last-message views of one history row. The
 * constructor ignores its list-view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

public final class MessageHistoryViewHolder {
    ImageView avatar;
    TextView contact;
    TextView countBadge;
    TextView dateText;
    TextView lastMessage;

    MessageHistoryViewHolder(final WeShopMessageLastListView listView) {}
}
