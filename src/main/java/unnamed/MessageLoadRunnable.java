/*
 * Background task that fetches one page of last messages for the list view's current page and
 * reports the outcome. Failure messages are posted to the view's handler, so the dialogs are shown
 * on that handler's thread.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

public final class MessageLoadRunnable implements Runnable {

    final WeShopMessageLastListView listView;

    public MessageLoadRunnable(final WeShopMessageLastListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        // The loading flag is set for the fetch. Both failure paths clear it, so a later scroll
        // can try again.
        WeShopMessageLastListView.setLoading(listView, true);
        try {
            // 20 messages per page
            WeShopMessageLastListView.setResponse(listView, AppLog.fetchLastMessages(WeShopMessageLastListView.getActivity(listView),
                                         20,
                                         WeShopMessageLastListView.getPage(listView)));
            // A response without success posts a dialog showing its status message. A successful
            // response goes to finishLoading instead.
            if (!WeShopMessageLastListView.getResponse(listView).status.success) {
                WeShopMessageLastListView.setLoading(listView, false);
                WeShopMessageLastListView.getHandler(listView).post(new MessageLoadSuccessRunnable(this));
            } else WeShopMessageLastListView.finishLoading(listView);
        } catch (Exception e) {
            // Exceptions from the fetch also clear the flag, and their message is shown in a
            // dialog.
            e.printStackTrace();
            WeShopMessageLastListView.setLoading(listView, false);
            WeShopMessageLastListView.getHandler(listView).post(new MessageLoadErrorRunnable(this, e));
        }
    }
}
