/*
 * OrderLoadTask posts this when loading throws, and it shows the exception's message through the
 * order view's message helper.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

final class OrderLoadError
    implements Runnable
{
    private OrderLoadTask loadTask;
    private Exception error;

    OrderLoadError(OrderLoadTask loadTask, Exception error)
    {
        this.loadTask = loadTask;
        this.error = error;
    }

    @Override
    public final void run()
    {
        WeShopMyOrderView.showMessage(this.loadTask.orderView, WeShopMyOrderView.getActivity(this.loadTask.orderView), this.error.getMessage());
    }
}
