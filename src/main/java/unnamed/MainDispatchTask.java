/*
 * Runnable that launches the first item of an ActionGroup from the main activity through
 * ActionLauncher.
 */
package unnamed;

import com.dangdang.shop.client2496416.main;

public final class MainDispatchTask implements Runnable {
    private main activity;
    private ActionGroup itemList;

    public MainDispatchTask(main mainVar, ActionGroup actionGroup) {
        this.activity = mainVar;
        this.itemList = actionGroup;
    }

    @Override
    public final void run() {
        // With two or more items, the first is launched and a fresh ActionGroup sharing the same
        // items list is passed along in an InnerItem; one item launches alone; an empty list does
        // nothing.
        if (this.itemList.items.size() > 1) {
            ActionGroup actionGroup = new ActionGroup();
            actionGroup.items = this.itemList.items;
            ActionLauncher.launch(this.activity, (ActionItem) this.itemList.items.get(0), new InnerItem(true, actionGroup, null));
        } else if (this.itemList.items.size() == 1) {
            ActionLauncher.launch(this.activity, (ActionItem) this.itemList.items.get(0), null);
        }
    }
}
