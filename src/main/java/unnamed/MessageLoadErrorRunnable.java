/*
 * Runnable posted after a message load throws. When run, it shows a dialog on the list view's
 * activity with the exception's message, reaching the list view through the MessageLoadRunnable it
 * was given.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

final class MessageLoadErrorRunnable implements Runnable {

    private Exception error;
    private MessageLoadRunnable runnable;

    MessageLoadErrorRunnable(final MessageLoadRunnable runnable, final Exception error) {
        this.runnable = runnable;
        this.error = error;
    }

    @Override
    public final void run() {
        WeShopMessageLastListView.showDialog(runnable.listView, WeShopMessageLastListView.getActivity(runnable.listView), error.getMessage());
    }
}
