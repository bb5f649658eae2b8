/*
 * Binds an order's item list to list rows. An item whose goods field is set becomes a goods row
 * with image, status, SKU, price, count and up to two action buttons. Any other item becomes a row
 * showing the order's receiver and order info. Button taps go to ItemFirstButtonListener and
 * ItemSecondButtonListener, and a tap on a goods row goes to GoodsItemClickListener2. Each
 * listener holds this adapter so it can launch from its activity. The row count and positions come
 * straight from orderData.items.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopOrderDetailPage;

/**
 * 功能描述：订单详情的适配器
 */
public final class OrderDetailAdapter extends BaseAdapter {
    /**
     * Package-visible so the click listeners can launch actions from this activity.
     */
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Its items list sets the row count, and its receiver and orderInfo fill the non-goods rows.
     */
    private OrderDetail orderData;

    public OrderDetailAdapter(WeShopOrderDetailPage page, BaseActivity activity, OrderDetail pageData) {
        this.activity = activity;
        // The inflater is fetched once here and reused for each new row.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        orderData = pageData;
    }

    public final int getCount() {
        return orderData.items.size();
    }

    public final Object getItem(int position) {
        return orderData.items.get(position);
    }

    public final long getItemId(int position) {
        // The position serves as the id, so ids change when items shift.
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderItem data = (OrderItem) orderData.items.get(position);
        // A null item hands back convertView unchanged and binds nothing.
        if (data == null)
            return convertView;

        ItemFirstButtonListener firstButtonListener;
        ItemSecondButtonListener secondButtonListener;
        // The goods field picks the layout: when set, the item is a goods row; when null, a
        // receiver row.
        if (data.goods != null) {
            GoodsViewHolder holder;
            View view;
            // A new row is inflated when there is no recycled view or it carries no holder tag.
            // Otherwise the holder comes from the tag.
            if (convertView == null || convertView.getTag() == null) // 如果第一次被调用则新建
            {
                holder = new GoodsViewHolder(this);
                view = inflater.inflate(R.layout.shop_orderdetail_goodsitem, null);
                holder.image = (ImageView) view.findViewById(R.id.imgGood);
                holder.statusName = (TextView) view.findViewById(R.id.statusname);
                holder.desc = (TextView) view.findViewById(R.id.desc);
                holder.skuName = (TextView) view.findViewById(R.id.skuname);
                holder.price = (TextView) view.findViewById(R.id.price);
                holder.num = (TextView) view.findViewById(R.id.num);
                holder.button1 = (TextView) view.findViewById(R.id.btn1);
                holder.button2 = (TextView) view.findViewById(R.id.btn2);
            } else {
                view = convertView;
                holder = (GoodsViewHolder) view.getTag();
            }
            activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, data.imageUrl, 0), holder.image, 0, 0, null, 0);

            // The status label shows only for non-null, non-empty text and is hidden otherwise, so
            // a recycled row drops an old label.
            if (data.statusName != null && !data.statusName.equals("")) {
                holder.statusName.setVisibility(View.VISIBLE);
                holder.statusName.setText(data.statusName);
            } else holder.statusName.setVisibility(View.GONE);

            holder.desc.setText(data.description);
            holder.skuName.setText(data.skuName);
            holder.price.setText(data.price.getDisplayText());
            // The count line is the shopcount string with the count appended directly, with no
            // separator added.
            holder.num.setText(activity.getString(R.string.shopcount) + data.count);
            // Without an actions list both buttons are hidden. With one, each button is set up
            // separately from its own slot.
            if (data.actions != null) {
                // 绑定事件
                if (data.actions.size() > 0 && data.actions.get(0) != null) {
                    holder.button1.setVisibility(View.VISIBLE);
                    holder.button1.setText(((ActionItem) data.actions.get(0)).title);
                    // Action types 244 and 245 get the base-colour background with summary-colour
                    // text. Any other type gets the red background with white text.
                    if (((ActionItem) data.actions.get(0)).type == 244 || ((ActionItem) data.actions.get(0)).type == 245) {
                        holder.button1.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                        holder.button1.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                    } else {
                        holder.button1.setBackgroundResource(R.drawable.bg_button_shopred);
                        holder.button1.setTextColor(Color.WHITE);
                    }
                    // A new listener is built on each bind, so a recycled button acts on the
                    // current item rather than the one it first showed.
                    firstButtonListener = new ItemFirstButtonListener(this, data);
                    holder.button1.setOnClickListener(firstButtonListener);
                } else holder.button1.setVisibility(View.GONE);

                // The second button needs at least two actions, so with one action only the first
                // button shows.
                if (data.actions.size() > 1 && data.actions.get(1) != null) {
                    holder.button2.setVisibility(View.VISIBLE);
                    holder.button2.setText(((ActionItem) data.actions.get(1)).title);
                    if (((ActionItem) data.actions.get(1)).type == 244 || ((ActionItem) data.actions.get(1)).type == 245) {
                        holder.button2.setBackgroundResource(R.drawable.bg_button_shopbasecolor);
                        holder.button2.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                    } else {
                        holder.button2.setBackgroundResource(R.drawable.bg_button_shopred);
                        holder.button2.setTextColor(Color.WHITE);
                    }
                    secondButtonListener = new ItemSecondButtonListener(this, data);
                    holder.button2.setOnClickListener(secondButtonListener);
                } else holder.button2.setVisibility(View.GONE);

            } else {
                holder.button1.setVisibility(View.GONE);
                holder.button2.setVisibility(View.GONE);
            }
            // A tap anywhere else on the row launches the item's clickAction.
            GoodsItemClickListener2 cl = new GoodsItemClickListener2(this, data);
            view.setOnClickListener(cl);

            return view;
        } else { // 地址等信息填写
            ReceiverViewHolder holder;
            View view;
            // Receiver rows read from orderData rather than from the item, so every such row shows
            // the same receiver and order info.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ReceiverViewHolder(this);
                view = inflater.inflate(R.layout.shop_orderdetail_receiveritem, null);
                holder.name = (TextView) view.findViewById(R.id.receivername);
                holder.tel = (TextView) view.findViewById(R.id.receivertel);
                holder.address = (TextView) view.findViewById(R.id.receivernaddress);
                holder.createTime = (TextView) view.findViewById(R.id.ordercreatetime);
                holder.orderNumber = (TextView) view.findViewById(R.id.ordernumber);
            } else {
                view = convertView;
                holder = (ReceiverViewHolder) view.getTag();
            }
            holder.name.setText(orderData.receiver.name);
            holder.tel.setText(orderData.receiver.tel);
            holder.address.setText(orderData.receiver.address);
            holder.createTime.setText(orderData.orderInfo.createTime);
            holder.orderNumber.setText(orderData.orderInfo.orderNumber);

            return view;
        }
    }
}
