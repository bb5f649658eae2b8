/*
 * Loads one page of orders for the current page index. It asks AppLog.getOrderInfo for 20 orders
 * from the activity's action url and stores the result on the view. The view's loading flag is set
 * first. On a failed status or an exception, the flag is cleared here and a message task is posted
 * to the handler; on success, showLoadedOrders takes over.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public final class OrderLoadTask
    implements Runnable
{
    final WeShopMyOrderView orderView;

    public OrderLoadTask(WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.setLoading(this.orderView, true);
        try
        {
            WeShopMyOrderView.setOrderResult(this.orderView, AppLog.getOrderInfo(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).actionItem.url, 20, WeShopMyOrderView.getPageIndex(this.orderView)));
            if (!WeShopMyOrderView.getOrderResult(this.orderView).statusInfo.success)
            {
                WeShopMyOrderView.setLoading(this.orderView, false);
                WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadSuccess(this));
                return;
            }
            WeShopMyOrderView.showLoadedOrders(this.orderView);
            return;
        }
        catch (Exception e)
        {
            // Any exception, including one from the fetch, ends up here, so an exception also
            // clears the loading flag and reports its message.
            e.printStackTrace();
            WeShopMyOrderView.setLoading(this.orderView, false);
            WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadError(this, e));
        }
    }
}
