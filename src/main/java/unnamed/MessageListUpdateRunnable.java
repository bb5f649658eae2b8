/*
 * Runnable that applies a loaded page of messages to the list. It hides the loading view and
 * appends the response's messages to the accumulated list. On pages after the first it refreshes
 * the existing adapter; otherwise it builds a new MessageHistoryAdapter over the list and attaches
 * it.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageListUpdateRunnable implements Runnable {

    private WeShopMessageLastListView listView;

    public MessageListUpdateRunnable(final WeShopMessageLastListView listView) {
        this.listView = listView;
    }

    @Override
    public final void run() {
        ChatMessage entry;

        WeShopMessageLastListView.getLoadingView(listView).setVisibility(View.GONE);

        // An empty response leaves the list and adapter untouched; only the loading view is
        // hidden.
        if (WeShopMessageLastListView.getResponse(listView).messages.size() > 0)     {
            // The add sits in the loop's update clause, so each entry is added right after it is
            // read.
            for (Iterator i = WeShopMessageLastListView.getResponse(listView).messages.iterator(); i.hasNext(); WeShopMessageLastListView.getMessages(listView).add(entry))
                entry = (ChatMessage)i.next();

            // Later pages only append to the list the adapter already holds, so notifying the
            // adapter is enough.
            if (WeShopMessageLastListView.getPage(listView) > 1)
                WeShopMessageLastListView.getHistoryAdapter(listView).notifyDataSetChanged();
            else {
                WeShopMessageLastListView.setHistoryAdapter(listView, new MessageHistoryAdapter(listView, WeShopMessageLastListView.getActivity(listView), WeShopMessageLastListView.getListPage(listView), WeShopMessageLastListView.getMessages(listView)));
                WeShopMessageLastListView.getListView(listView).setAdapter(WeShopMessageLastListView.getHistoryAdapter(listView));
            }
        }
    }
}
