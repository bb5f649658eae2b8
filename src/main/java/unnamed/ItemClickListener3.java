/*
 * Launches a grid action item on click through ActionLauncher, using the grid adapter's context
 * and null as the third argument.
 */
package unnamed;

import android.view.View;

final class ItemClickListener3 implements View.OnClickListener {
    private ActionItem item;
	private GridAdapter2 adapter;

    ItemClickListener3(GridAdapter2 adapter, ActionItem item){
        this.adapter = adapter;
    	this.item = item;
    }

    @Override
    public final void onClick(View view) {
    	ActionLauncher.launch(adapter.context, item, null);
	}
}
