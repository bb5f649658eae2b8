/*
 * Drives paging for the order list. When scrolling reaches the end, it increments the view's page
 * index, shows the footer and starts the load task on a new thread, as long as more pages remain
 * and no load is running.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public final class OrderScrollListener implements ScrollListener
{
    private WeShopMyOrderView orderView;

    public OrderScrollListener(WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }

    // loads the next page once the last row has scrolled into view
    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
        // With first 15, visible 5 and total 20, the last row is showing, so a load may start.
        // When every row fits on screen, visible equals total and no page is requested.
        if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount))
            if (firstVisibleItem != WeShopMyOrderView.getLastScrollIndex(this.orderView))
            {
                // Remembering the position keeps repeated scroll callbacks at the same position
                // from starting several loads; it is stored even when no load follows.
                WeShopMyOrderView.setLastScrollIndex(this.orderView, firstVisibleItem);
                if (WeShopMyOrderView.getPageIndex(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView))
                    if (!WeShopMyOrderView.isLoading(this.orderView))
                    {
                        WeShopMyOrderView.incrementPageIndex(this.orderView);
                        WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.VISIBLE);
                        new Thread(WeShopMyOrderView.getLoadTask(this.orderView)).start();
                    }
            }
    }
}
