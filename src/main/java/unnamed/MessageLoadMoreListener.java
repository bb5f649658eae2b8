/*
 * Scroll listener that starts loading the next page of messages when the last row comes into view.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

public final class MessageLoadMoreListener implements ScrollListener {
    private WeShopMessageLastListView listView;

    public MessageLoadMoreListener(WeShopMessageLastListView listView) { this.listView = listView; }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // All four conditions must hold: the list is longer than the screen, its last row is
        // visible, pages remain and no load is running. For example, first 10, visible 10, total
        // 20 on page 1 of 3 starts a load.
        if ((visibleItemCount < totalItemCount)
                && (firstVisibleItem + visibleItemCount == totalItemCount)
                && (WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView))
                && (!WeShopMessageLastListView.isLoading(listView))) {
            // The view is marked as loading before the thread starts, so further scroll events
            // cannot start a second load.
            WeShopMessageLastListView.startLoading(listView);
            WeShopMessageLastListView.getLoadingView(listView).setVisibility(View.VISIBLE);
            new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
        }
    }
}
