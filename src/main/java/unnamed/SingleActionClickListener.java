/*
 * Backs the single-action button on a full-list row. It launches the item's first action and, when
 * that action removes the row, deletes the item and installs a new adapter over the list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListFullView;

final class SingleActionClickListener implements View.OnClickListener {
	private ListItem item;
	private FullListAdapter adapter;

    SingleActionClickListener(FullListAdapter adapter, ListItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	ActionLauncher.launch(adapter.activity, (ActionItem)item.actions.get(0), null);
		// Removal applies to action type 402, or to item type 4 whose action has removable 1; the
		// action list must contain at least one entry.
		if (((ActionItem)item.actions.get(0)).type == 402 || (item.type == 4&&((ActionItem)item.actions.get(0)).removable==1)) {
			CListFullView.getListItems(adapter.view).remove(item);
			CListFullView.getListView(adapter.view).setAdapter(new FullListAdapter(adapter.view, adapter.activity, CListFullView.getListPage(adapter.view), CListFullView.getListItems(adapter.view)));
		}
	}
}
