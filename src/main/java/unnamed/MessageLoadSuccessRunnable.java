/*
 * Runnable that shows a dialog with the status message of the list view's current response. The
 * response is read when the runnable runs, not when it is posted.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

final class MessageLoadSuccessRunnable implements Runnable {

    private MessageLoadRunnable runnable;

    MessageLoadSuccessRunnable(final MessageLoadRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showDialog(runnable.listView, WeShopMessageLastListView.getActivity(runnable.listView), WeShopMessageLastListView.getResponse(runnable.listView).status.message);
    }
}
