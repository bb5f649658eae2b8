package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

/**
 * Rows for message threads, showing contact, unread count, last message, date and avatar.
 */
public final class MessageHistoryAdapter extends ListAdapterBase {

    private WeShopMessageLastListView listView;
    private List messages;
    private LayoutInflater inflater;
    BaseActivity activity;

    public MessageHistoryAdapter(final WeShopMessageLastListView listView, final BaseActivity activity, final ListPage listPage, final List messages) {
        super(activity, listPage, messages);
        this.listView = listView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.messages = messages;
    }

    @Override
    public final int getCount() {
        return messages.size();
    }

    @Override
    public final Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getItemView(int position, View convertview, ViewGroup parent) {
        View view;
        MessageHistoryViewHolder holder;
        ChatMessage ch;
        ch = (ChatMessage)messages.get(position);

        // Rows whose userId is 0 are not bound and return convertView as it is.
        if (((ChatMessage)messages.get(position)).userId != 0L) {
            // A recycled view without a tag is inflated again, so getTag can be cast to the
            // holder.
            if ((convertview == null) || (convertview.getTag() == null)) {
                view = inflater.inflate(R.layout.shop_message_history_item, null);
                holder = new MessageHistoryViewHolder(listView);
                holder.avatar = (ImageView) view.findViewById(R.id.avatar);
                holder.contact = (TextView) view.findViewById(R.id.lblContact);
                holder.countBadge = (TextView) view.findViewById(R.id.msgCount);
                holder.lastMessage = (TextView) view.findViewById(R.id.lblMessage);
                holder.dateText = (TextView) view.findViewById(R.id.lblDate);
                view.setTag(holder);
            } else {
                holder = (MessageHistoryViewHolder) convertview.getTag();
                view = convertview;
            }
            holder.contact.setText(ch.name);
            // INVISIBLE hides the badge but keeps its space. Counts above 99 show "99+", so 150
            // shows "99+".
            if (ch.unreadCount == 0) holder.countBadge.setVisibility(View.INVISIBLE);
            else {
                holder.countBadge.setVisibility(View.VISIBLE);
                if (ch.unreadCount > 99) holder.countBadge.setText("99+");
                else holder.countBadge.setText("" + ch.unreadCount);
            }
            holder.lastMessage.setText(ch.message);
            try {
                // A null or empty time, or one that fails to parse, leaves dateText unchanged.
                if ((ch.time != null) && (!ch.time.equals(""))) {
                    Date date = WeShopMessageLastListView.getParseFormat(listView).parse(ch.time);
                    holder.dateText.setText(WeShopMessageLastListView.getDateFormat(listView).format(date));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Sizes of 0 are passed for both the url and the load.
            activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, ch.avatarUrl, 0, 0),
                    holder.avatar, 0, 0, null, 0);
            // The listener is set again on each bind, so a recycled row opens its current message.
            view.setOnClickListener(new MessageHistoryClickListener(this, ch));
        } else view = convertview != null ? convertview : new View(activity);
        return view;
    }
}
