/*
 * Reloads the list for a tapped row: resets to page 1, puts the row's id into the request and
 * marks a refresh, all before the load task's thread starts.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListView;

final class ListItemClickListener implements View.OnClickListener {
  private ListAdapter adapter;
  private ListItem item;

  ListItemClickListener(ListAdapter adapter2,ListItem listItem) {
	adapter=adapter2;  
	item = listItem;
  }
  
  public final void onClick(View paramView) {
	CListView.setPageNumber(adapter.listView, 1);
	CListView.getRequest(adapter.listView).itemId = item.id;

	 CListView.setRefresh(adapter.listView, true);
	CListView.showProgress(adapter.listView);
	new Thread(CListView.getLoadTask(adapter.listView)).start();
  }
}
