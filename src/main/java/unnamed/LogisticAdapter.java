/*
 * Lists logistics events for the logistics view. Each row shows an optional date label taken from
 * the event's remark, the event's hour and minute, and its description. Rows reuse a
 * LogisticItemHolder kept in the view's tag. setItems swaps the backing list, after which the
 * caller must call notifyDataSetChanged for the list to redraw.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter
{
    private WeShopLogisticView logisticView;
    private BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Holds LogisticsEvent objects, and getView casts each entry to that type.
     */
    private List items;

    public LogisticAdapter(WeShopLogisticView logisticView, BaseActivity activity, List items)
    {
        this.logisticView = logisticView;
        this.activity = activity;
        this.inflater = LayoutInflater.from(this.activity);
        this.items = items;
    }

    public final void setItems(List items)
    {
        this.items = items;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        LogisticItemHolder holder;
        View itemView;
        // A recycled view is reused only when it carries a holder, so a view without a tag is
        // inflated again.
        if ((convertView != null) && (convertView.getTag() != null))
        {
            holder = (LogisticItemHolder)convertView.getTag();
            itemView = convertView;
        }
        else
        {
            holder = new LogisticItemHolder(this.logisticView);
            itemView = this.inflater.inflate(R.layout.shop_logistic_item, null);
            holder.dateText = ((TextView)itemView.findViewById(R.id.date));
            holder.timeText = ((TextView)itemView.findViewById(R.id.time));
            holder.infoText = ((TextView)itemView.findViewById(R.id.info));
            holder.infoLayout = ((RelativeLayout)itemView.findViewById(R.id.infoLayout));
            itemView.setTag(holder);
        }
        // the newest event is highlighted
        if (position == 0)
        {
            // Both branches set the background and both text colours, because a recycled row may
            // have been styled for the other case.
            holder.infoLayout.setBackgroundResource(R.drawable.bg_shop_logistic_red);
            holder.timeText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
            holder.infoText.setTextColor(this.logisticView.getResources().getColor(android.R.color.white));
        }
        else
        {
            holder.infoLayout.setBackgroundResource(R.drawable.bg_shop_logistic_grey);
            holder.timeText.setTextColor(Color.parseColor("#444649"));
            holder.infoText.setTextColor(Color.parseColor("#444649"));
        }
        LogisticsEvent event = (LogisticsEvent)this.items.get(position);
        // An empty remark means LogisticParseTask found the event on the same day as an earlier
        // one, so the date label is hidden.
        if (event.remark.equals(""))
        {
            holder.dateText.setVisibility(View.GONE);
        }
        else
        {
            holder.dateText.setVisibility(View.VISIBLE);
            holder.dateText.setText(event.remark);
        }
        // Takes the text between the first space and the last colon, so a time shaped like
        // year-month-day hour:minute:second shows as hour:minute.
        holder.timeText.setText(event.time.substring(1 + event.time.indexOf(" "), event.time.lastIndexOf(":")));
        holder.infoText.setText(event.context);
        return itemView;
    }
}
