package unnamed;

import android.view.View;

/**
 * Click handler for button2. It launches the item's second action.
 */
final class ItemSecondButtonListener implements View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderItem item;

    ItemSecondButtonListener(OrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionItem item = (ActionItem) this.item.actions.get(1);
        // For type 235, the FilterType from the current activity action's url is appended, the
        // same way as for button1.
        if (((ActionItem) this.item.actions.get(1)).type == 235) {
            // drop a FilterType appended on an earlier tap, so it is not appended twice
            String base = AppLog.dropAppendedFilterType(item.url);
            int i = adapter.activity.actionItem.url.indexOf("FilterType=");
            // the filter value is the single character following "FilterType="
            int start = i + "FilterType=".length();
            if (i >= 0 && start < adapter.activity.actionItem.url.length()) item.url = base
                    + "&FilterType=" + adapter.activity.actionItem.url.substring(start, start + 1);
            else item.url = base + "&FilterType=0";
        }
        // This is the same object as the local item, so it carries the url set above.
        ActionLauncher.launch(adapter.activity, (ActionItem) this.item.actions.get(1), null);
    }
}
