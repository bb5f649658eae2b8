/*
 * Handles a tap on one logistics option. It makes that option the only default in the list,
 * redraws the option row, and then starts a LogisticLoadTask thread to fetch tracking for the
 * chosen option's url.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener
    implements View.OnClickListener
{
    final WeShopLogisticView logisticView;
    private List items;
    final ActionItem item;

    public LogisticClickListener(WeShopLogisticView logisticView, List items, ActionItem item)
    {
        this.logisticView = logisticView;
        this.items = items;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        // Clearing every flag first means exactly one option is marked default after the tap.
        for (int i = 0; i < this.items.size(); i++)
            ((ActionItem)this.items.get(i)).isDefault = false;
        this.item.isDefault = true;
        this.logisticView.showOptions(this.items, WeShopLogisticView.getOptionsLayout(this.logisticView));
        new Thread(new LogisticLoadTask(this)).start();
    }
}
