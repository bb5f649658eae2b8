/*
 * Handles a choice in a dialog list built from a status's actions. The first entries launch those
 * actions, and the entry right after them reloads the page.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

public final class ItemChoiceListener implements
        android.content.DialogInterface.OnClickListener {
    private WeiboDetailPageView view;
    private StatusInfo page;
    private Context context;
    private CharSequence[] sequences;

    public ItemChoiceListener(WeiboDetailPageView view, StatusInfo page, Context context,
            CharSequence[] sequences) {
        this.view = view;
        this.page = page;
        this.context = context;
        this.sequences = sequences;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Positions below the action count map one to one onto actions, so with 3 actions, choices
        // 0 to 2 launch them.
        if (which < this.page.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem) this.page.actions
                    .get(which), null);
        } else if (which == this.page.actions.size() && !this.page.noRetry) {
            new Thread(this.view.loadTask).start();
        }
    }
}
