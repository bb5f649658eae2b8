/*
 * Reloads the order list from the first page when a returning activity reports result code 60235.
 * It clears the accumulated orders, resets the page index to 1 and starts the view's load task on
 * a new thread, so OrderListUpdater builds a new adapter. Other result codes are ignored.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public final class OrderResultListener
    implements ActivityResultListener
{
    private WeShopMyOrderView orderView;

    public OrderResultListener(WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (resultCode == 60235)
        {
            WeShopMyOrderView.getOrders(this.orderView).clear();
            WeShopMyOrderView.setPageIndex(this.orderView, 1);
            new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
        }
    }
}
