/*
 * Backs the >> button on full-list rows that have several actions: a click passes the row item's
 * whole action list to ActionLauncher.showActions.
 */
package unnamed;

import android.view.View;

final class ItemMoreClickListener implements View.OnClickListener {
	private ListItem item;
	private FullListAdapter adapter;

    ItemMoreClickListener(FullListAdapter adapter, ListItem item){
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	ActionLauncher.showActions(adapter.activity, item.actions, null);
	}
}
