/*
 * Adapts the shared message list of a WeShopMessageHistroyListView to its ListView. Each entry is
 * a MessageItem. Entries with a nonzero uid are chat bubbles, inflated from the from or the to
 * layout depending on received. A uid of 0 marks the placeholder row that RefreshHistoryRunnable
 * puts at the top; it shows a loading indicator and restarts the history load when tapped. Bubbles
 * show an avatar, text, an optional time and an attachment icon that opens the item preview.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class ChatAdapter extends BaseAdapter
{
	public ChatAdapter(WeShopMessageHistroyListView listView, BaseActivity context, ArrayList messages)
	{
		this.listView = listView;
		this.context = context;
		this.messages = messages;
		this.inflater = LayoutInflater.from(context);
	}

	public final int getCount()
	{
		return messages.size();
	}

	public final Object getItem(int position)
	{
		return messages.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	/**
	 * Two view types, received (0) and sent (1), so the ListView only hands a row back to getView
	 * for an item of the same type.
	 */
	public final int getViewTypeCount()
	{
		return 2;
	}

	public final int getItemViewType(int position)
	{
		MessageItem msgItem = (MessageItem) messages.get(position);
		if (msgItem.received)
		{
			return fromType;
		}
		return toType;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		View rv = convertView;
		MessageItem msgItem = (MessageItem) messages.get(position);

		if (msgItem.uid != 0L)
		{
			ChatViewHolder holder;
			// The loading row is never tagged, so a recycled view without a tag is inflated fresh
			// as a bubble instead of being reused.
			if (convertView == null || convertView.getTag() == null)
			{
				holder = new ChatViewHolder(listView);

				// 根据消息方向加载布局
				if (msgItem.received)
				{
					rv = View.inflate(context, R.layout.shop_chat_from_item, null);
				}
				else
				{
					rv = View.inflate(context, R.layout.shop_chat_to_item, null);
				}
				holder.timeView = (TextView) rv.findViewById(R.id.chatTime);
				holder.imageView = (ImageView) rv.findViewById(R.id.chatImg);
				rv.findViewById(R.id.chatMsgLayout);
				holder.messageView = (TextView) rv.findViewById(R.id.chatMsgText);
				rv.findViewById(R.id.chatMsgImg);
				holder.attachView = (ImageView) rv.findViewById(R.id.chatAttach);
				rv.setTag(holder);
			}
			else
			{
				holder = (ChatViewHolder) convertView.getTag();
				rv = convertView;
			}
			context.imageCache.loadImage(context, AppLog.buildImageUrl(context, msgItem.avatar, 0, 0), holder.imageView, context.icon32, 0, 0, null, 0);
			// Null or empty text hides the text view; otherwise the text is capped at half the
			// screen width, e.g. 360 px on a 720 px screen.
			if (msgItem.msg != null && !msgItem.msg.equals(""))
			{
				holder.messageView.setVisibility(View.VISIBLE);
				holder.messageView.setMaxWidth(context.screenWidth * 1 / 2);
				holder.messageView.setText(msgItem.msg);
			}
			else
			{
				holder.messageView.setVisibility(View.GONE);
			}
			// addDate is blanked by AppendMessageRunnable and RefreshHistoryRunnable when a
			// message is within 20 minutes of its neighbour, so an empty date hides the time
			// label.
			if (msgItem.addDate.equals(""))
			{
				holder.timeView.setVisibility(View.GONE);
			}
			else
			{
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(msgItem.addDate);
			}
			// An itemId of 0 means no attached item; otherwise the icon gets a listener that looks
			// the item up and opens its preview.
			if (msgItem.itemId == 0L)
			{
				holder.attachView.setVisibility(View.GONE);
			}
			else
			{
				holder.attachView.setVisibility(View.VISIBLE);
				holder.attachView.setOnClickListener(new ImagePreviewClickListener(this, msgItem));
			}
		}
		else
		{
			// uid为0，代表为loading的item
			if (WeShopMessageHistroyListView.isLoading(listView) && rv != null)
			{
				// While a load runs, any recycled view is returned unchanged instead of inflating
				// the loading row again.
				return rv;
			}
			// Reuses the general full list row and hides every part except the loading indicator.
			rv = inflater.inflate(R.layout.listitemfull, null);
			rv.findViewById(R.id.loading).setVisibility(View.VISIBLE);
			rv.findViewById(R.id.listicon).setVisibility(View.GONE);
			rv.findViewById(R.id.imgsmall).setVisibility(View.GONE);
			rv.findViewById(R.id.summary).setVisibility(View.GONE);
			rv.findViewById(R.id.adddate).setVisibility(View.GONE);
			rv.findViewById(R.id.actionbtn).setVisibility(View.GONE);
			rv.findViewById(R.id.title).setVisibility(View.GONE);
			// Tapping the row calls markLoading and starts the history load task again.
			rv.setOnClickListener(new RetryClickListener4(this));
		}
		return rv;
	}

	final WeShopMessageHistroyListView listView;
	/**
	 * Type ids returned by getItemViewType; they must stay below getViewTypeCount.
	 */
	private int fromType = 0;
	private int toType = 1;
	BaseActivity context;
	ArrayList messages;
	private LayoutInflater inflater;
}
