/*
 * Runs a list row's single action when its button is tapped, and may then remove the row from the
 * list view's items.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListView;

final class ListActionClickListener implements View.OnClickListener {
	private ListAdapter adapter;
	private ListItem item;

	ListActionClickListener(ListAdapter adapter2,ListItem listItem) {
		adapter=adapter2;
		item = listItem;
	}

  public final void onClick(View paramView) {
	  ActionLauncher.launch(adapter.activity, (ActionItem) item.actions.get(0), null);
    // The action is launched first. The row is removed when that action's type is 402, or when the
    // row's type is 4 and the action's removable is 1. The list is then rebuilt with a new
    // ListAdapter over the same item list and page rather than notifying the old one.
    if (((ActionItem) item.actions.get(0)).type == 402) {
      CListView.getListItems(adapter.listView).remove(item);
      CListView.getListView(adapter.listView).setAdapter(new ListAdapter(adapter.listView, adapter.activity, CListView.getListPage(adapter.listView),
          CListView.getListItems(adapter.listView)));
    }
    else if ((item.type == 4) && (((ActionItem) item.actions.get(0)).removable == 1)) {
      CListView.getListItems(adapter.listView).remove(item);
      CListView.getListView(adapter.listView).setAdapter(new ListAdapter(adapter.listView, adapter.activity, CListView.getListPage(adapter.listView),
          CListView.getListItems(adapter.listView)));
    }
  }
}
