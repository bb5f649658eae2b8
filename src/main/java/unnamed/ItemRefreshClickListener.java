/*
 * Reloads a full list view around a clicked row. The page returns to 1, the request's itemId takes
 * the row's id, refresh is switched on, loading begins and the fetch task starts on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListFullView;

final class ItemRefreshClickListener implements View.OnClickListener {
    private ListItem item;
	private FullListAdapter adapter;
    
    ItemRefreshClickListener(FullListAdapter adapter, ListItem listItem) {
        this.adapter = adapter;
        item = listItem;
    }
    
    @Override
    public final void onClick(View view) {
    	CListFullView.setPage(adapter.view, 1);
		CListFullView.getRequest(adapter.view).itemId = item.id;
		// Refresh is set to true here, whereas the next-page listeners set it to false.
		CListFullView.setRefresh(adapter.view, true);
		CListFullView.beginLoad(adapter.view);
		new Thread(CListFullView.getFetchTask(adapter.view)).start();
	}
}
