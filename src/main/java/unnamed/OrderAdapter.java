/*
 * Builds the order list rows for the order view on top of ListAdapterBase. Each row shows the shop
 * name, the first item's image and description, the status, the price and the item count, plus up
 * to two action buttons taken from the order's first two actions. On each bind, the buttons and
 * the row get new listeners tied to that order: OrderItemClickListener,
 * OrderItemSecondClickListener and OrderDetailClickListener. OrderListUpdater replaces the orders
 * field when more pages arrive.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderAdapter extends ListAdapterBase
{
    private WeShopMyOrderView orderView;
    /**
     * Package-visible so OrderListUpdater can point it at the grown list; the constructor replaces
     * this initial empty list with the one passed in.
     */
    ArrayList orders = new ArrayList();
    BaseActivity activity;
    private LayoutInflater inflater;

    public OrderAdapter(WeShopMyOrderView orderView, BaseActivity activity, ListPage listPage, ArrayList orders)
    {
        super(activity, listPage, orders);
        this.orderView = orderView;
        this.activity = activity;
        this.inflater = ((LayoutInflater)activity.getSystemService("layout_inflater"));
        this.orders = orders;
    }

    @Override
    public final int getCount()
    {
        return this.orders.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.orders.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent)
    {
        Order order = (Order)this.orders.get(position);
        View itemView;
        if (order == null)
        {
            // A null order, or one without items, gets convertView back unchanged, so nothing in
            // it is refreshed for this position.
            itemView = convertView;
        }
        // a row is only filled for orders that have items
        else if ((order.itemCount > 0) && (order.items != null) && (order.items.size() > 0))
        {
            OrderItemHolder holder;
            // A recycled view is reused only if it carries a holder in its tag.
            if ((convertView != null) && (convertView.getTag() != null))
            {
                holder = (OrderItemHolder)convertView.getTag();
                itemView = convertView;
            }
            else
            {
                holder = new OrderItemHolder(this.orderView);
                itemView = this.inflater.inflate(R.layout.shop_myorder_item, null);
                holder.shopNameText = ((TextView)itemView.findViewById(R.id.shopname));
                holder.goodImage = ((ImageView)itemView.findViewById(R.id.imgGood));
                holder.statusText = ((TextView)itemView.findViewById(R.id.txtOrderStatus));
                holder.descText = ((TextView)itemView.findViewById(R.id.desc));
                holder.priceText = ((TextView)itemView.findViewById(R.id.price));
                holder.numText = ((TextView)itemView.findViewById(R.id.num));
                holder.firstButton = ((TextView)itemView.findViewById(R.id.btn1));
                holder.secondButton = ((TextView)itemView.findViewById(R.id.btn2));
                itemView.setTag(holder);
            }
            holder.shopNameText.setText(order.shopName);
            // The image url is built by AppLog.buildImageUrl from the first item's image url.
            this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, ((OrderItem)order.items.get(0)).imageUrl, 0, 0), holder.goodImage, 0, 0, null, 0);
            holder.statusText.setText(order.statusText);
            holder.descText.setText(((OrderItem)order.items.get(0)).description);
            holder.priceText.setText(order.price.getDisplayText());
            // The count shown is the size of the items list, not itemCount, and it replaces the
            // "#" in the resource; three items put 3 in place of "#".
            holder.numText.setText(this.activity.getString(R.string.shopgoodnumber).replace("#", String.valueOf(order.items.size())));
            // Each button's visibility is set in both branches because a recycled row may still
            // show buttons from another order. One action shows only the first button, and two or
            // more show both.
            if ((order.actions != null) && (order.actions.size() > 0))
            {
                holder.firstButton.setVisibility(View.VISIBLE);
                holder.firstButton.setText(((ActionItem)order.actions.get(0)).title);
                holder.firstButton.setOnClickListener(new OrderItemClickListener(this, order));
            }
            else
            {
                holder.firstButton.setVisibility(View.GONE);
            }
            if ((order.actions != null) && (order.actions.size() >= 2))
            {
                holder.secondButton.setVisibility(View.VISIBLE);
                holder.secondButton.setText(((ActionItem)order.actions.get(1)).title);
                holder.secondButton.setOnClickListener(new OrderItemSecondClickListener(this, order));
            }
            else
            {
                holder.secondButton.setVisibility(View.GONE);
            }
            // The row listener is replaced on every bind, so it always refers to the order
            // currently shown.
            itemView.setOnClickListener(new OrderDetailClickListener(this, order));
        }
        else
        {
            itemView = convertView;
        }
        return itemView;
    }
}
