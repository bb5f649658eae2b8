/*
 * Merges a loaded page of orders into the order view's list. It hides the loading footer and
 * appends the result's orders to the view's accumulated list. It then either refreshes the
 * existing adapter or, for the first page, creates a new OrderAdapter and sets it on the list
 * view. The loading flag is cleared in every case, which lets OrderScrollListener request the next
 * page.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdater
    implements Runnable
{
    private WeShopMyOrderView orderView;

    public OrderListUpdater(WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.GONE);
        // An empty page leaves the list and the adapter unchanged and only affects the footer and
        // the loading flag.
        if (WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0)
        {
            for (Order order : (ArrayList<Order>) WeShopMyOrderView.getOrderResult(this.orderView).orders)
                WeShopMyOrderView.getOrders(this.orderView).add(order);
            // later pages reuse the adapter, the first page creates it
            if (WeShopMyOrderView.getPageIndex(this.orderView) > 1)
            {
                // Reassigning the adapter's orders keeps it pointing at the view's list before the
                // redraw.
                WeShopMyOrderView.getAdapter(this.orderView).orders = WeShopMyOrderView.getOrders(this.orderView);
                WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
            }
            else
            {
                WeShopMyOrderView.setAdapter(this.orderView, new OrderAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getListPage(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
                WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
            }
        }
        WeShopMyOrderView.setLoading(this.orderView, false);
    }
}
