/*
 * Handles a click on a module list row by picking one of the item's actions and starting it
 * through ActionLauncher.
 */
package unnamed;

import android.view.View;

final class ItemClickListener2 implements View.OnClickListener {
	private ModuleListAdapter adapter;
	private ModuleItem item;
	
	ItemClickListener2(ModuleListAdapter adapter, ModuleItem item) {
		this.adapter = adapter;
		this.item = item;
	}

    public final void onClick(View paramView) {
        if ((this.item.actions == null) || (this.item.actions.size() <= 0)) {
        	return;
        }
        
        // The first action is the fallback, and the loop swaps in the first one flagged isDefault;
        // with three actions where only the second is default, the second is launched.
        ActionItem localActionItem = (ActionItem)this.item.actions.get(0);
        for (int i = 0; i < this.item.actions.size(); i++)
        	if (((ActionItem)this.item.actions.get(i)).isDefault) {
        		localActionItem = (ActionItem)this.item.actions.get(i);
        		break;
            }
        
        // With more than one action, an InnerItem wrapping the item goes along with the launch;
        // with exactly one, null is passed instead.
        if (this.item.actions.size() > 1) {
            InnerItem localInnerActionItem = new InnerItem(true, null, this.item);
            ActionLauncher.launch(this.adapter.context, localActionItem, localInnerActionItem);
            return;
        }
        
        if ((this.item.actions.size() == 1) && (localActionItem != null)) {
        	ActionLauncher.launch(this.adapter.context, localActionItem, (InnerItem) null);
        }
    }
}
