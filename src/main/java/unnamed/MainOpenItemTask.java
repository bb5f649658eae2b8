/*
 * Runnable that, when run, launches the given ActionItem from the main activity via ActionLauncher
 * with a null InnerItem.
 */
package unnamed;

import com.dangdang.shop.client2496416.main;

public final class MainOpenItemTask implements Runnable {
    private main activity;
    private ActionItem item;

    public MainOpenItemTask(main mainVar, ActionItem actionItem) {
        this.activity = mainVar;
        this.item = actionItem;
    }

    @Override
    public final void run() {
        ActionLauncher.launch(this.activity, this.item, null);
    }
}
