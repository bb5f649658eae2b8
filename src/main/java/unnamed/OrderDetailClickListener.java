package unnamed;

import android.view.View;

/**
 * Opens the order's detail action, carrying over the activity URL's FilterType when present.
 */
final class OrderDetailClickListener
    implements View.OnClickListener
{
    private OrderAdapter orderAdapter;
    private Order order;

    OrderDetailClickListener(OrderAdapter orderAdapter, Order order)
    {
        this.orderAdapter = orderAdapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view)
    {
        ActionItem detailAction = this.order.detailAction;
        int filterIndex = this.orderAdapter.activity.actionItem.url.indexOf("FilterType=");
        if (filterIndex >= 0)
        {
            // passes on the one-character filter value that follows "FilterType="
            String activityUrl = this.orderAdapter.activity.actionItem.url;
            int valueStart = filterIndex + "FilterType=".length();
            // drop a FilterType appended on an earlier click, so it is not appended twice
            String base = AppLog.dropAppendedFilterType(detailAction.url);
            // Example: an activity URL containing "FilterType=2&p=1" appends "&FilterType=2". If
            // the key ends the URL, Math.min yields an empty value.
            detailAction.url = (base + "&FilterType=" + activityUrl.substring(valueStart, Math.min(valueStart + 1, activityUrl.length())));
        }
        ActionLauncher.launch(this.orderAdapter.activity, detailAction, null);
    }
}
