package unnamed;

import android.view.View;

/**
 * Click handler for button1. It launches the item's first action.
 */
final class ItemFirstButtonListener implements View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderItem item;

    ItemFirstButtonListener(OrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionItem item = (ActionItem) this.item.actions.get(0);
        // For type 235, a FilterType copied from the current activity action's url is appended to
        // this action's url.
        if (((ActionItem) this.item.actions.get(0)).type == 235) {
            // drop a FilterType appended on an earlier tap, so it is not appended twice
            String base = AppLog.dropAppendedFilterType(item.url);
            int i = adapter.activity.actionItem.url.indexOf("FilterType=");
            // the filter value is the single character following "FilterType="
            int start = i + "FilterType=".length();
            // Only one character is copied: "FilterType=12" gives "&FilterType=1". With no
            // FilterType, or nothing after it, "&FilterType=0" is used.
            if (i >= 0 && start < adapter.activity.actionItem.url.length()) item.url = base
                    + "&FilterType=" + adapter.activity.actionItem.url.substring(start, start + 1);
            else item.url = base + "&FilterType=0";
        }
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
