/*
 * OrderLoadTask posts this when the order result reports no success, and it shows that result's
 * status message on the order view.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

final class OrderLoadSuccess
    implements Runnable
{
    private OrderLoadTask loadTask;

    OrderLoadSuccess(OrderLoadTask loadTask)
    {
        this.loadTask = loadTask;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.showMessage(this.loadTask.orderView, WeShopMyOrderView.getActivity(this.loadTask.orderView), WeShopMyOrderView.getOrderResult(this.loadTask.orderView).statusInfo.message);
    }
}
