/*
 * Handles a choice dialog whose entries are the status actions in order, possibly followed by one
 * more entry that starts the page's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

public final class ChoiceDialogListener
implements DialogInterface.OnClickListener {
    private StatusInfo choiceData;
    private Context context;
    private CommodityDetailPageView view;
    private CharSequence[] sequences;

    public ChoiceDialogListener(CommodityDetailPageView commodityDetailPageView, StatusInfo htmlResult, Context context, CharSequence[] nameList) {
        this.view = commodityDetailPageView;
        this.choiceData = htmlResult;
        this.context = context;
        this.sequences = nameList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int n) {
        // An index below the action count launches that action. For example, with 3 actions,
        // entries 0 to 2 launch and entry 3 starts the load task unless noRetry is set. Any larger
        // index does nothing.
        if (n < this.choiceData.actions.size()) {
            ActionLauncher.launch(this.context, (ActionItem)this.choiceData.actions.get(n), null);
        } else if (n == this.choiceData.actions.size() && !this.choiceData.noRetry) {
            // the entry after the actions loads more
            new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
