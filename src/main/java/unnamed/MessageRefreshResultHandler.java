/*
 * Activity-result listener that reloads the message list starting from the first page.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

public final class MessageRefreshResultHandler implements ActivityResultListener {

    private WeShopMessageLastListView listView;

    public MessageRefreshResultHandler(WeShopMessageLastListView listView) { this.listView = listView; }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 60235 counts, whatever the request code. The accumulated messages are
        // cleared and the page is reset to 1, then MessageLoadRunnable fetches again on a new
        // thread.
        if (resultCode == 60235) {
            WeShopMessageLastListView.getMessages(listView).clear();
            WeShopMessageLastListView.setPage(listView,1);
            new Thread(WeShopMessageLastListView.getLoadRunnable(listView)).start();
        }
    }
}
