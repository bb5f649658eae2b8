/*
 * Runs the second action of an order, which OrderAdapter binds only when the order has at least
 * two actions. Any missing item id, order id or seller id parameter is appended to that action's
 * url before ActionLauncher launches it.
 */
package unnamed;

import android.view.View;

final class OrderItemSecondClickListener
    implements View.OnClickListener
{
    private OrderAdapter orderAdapter;
    private Order order;

    OrderItemSecondClickListener(OrderAdapter orderAdapter, Order order)
    {
        this.orderAdapter = orderAdapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view)
    {
        // Appending changes the shared ActionItem, so each parameter is added at most once across
        // clicks. The values come from the order's first item, and the check looks for the name
        // anywhere in the url.
        if (((ActionItem)this.order.actions.get(1)).url.indexOf("itemid") < 0)
        {
            ActionItem action = (ActionItem)this.order.actions.get(1);
            action.url = (action.url + "&itemid=" + ((OrderItem)this.order.items.get(0)).itemId);
        }
        if (((ActionItem)this.order.actions.get(1)).url.indexOf("OID") < 0)
        {
            ActionItem action = (ActionItem)this.order.actions.get(1);
            action.url = (action.url + "&OID=" + ((OrderItem)this.order.items.get(0)).orderId);
        }
        if (((ActionItem)this.order.actions.get(1)).url.indexOf("toUID") < 0)
        {
            ActionItem action = (ActionItem)this.order.actions.get(1);
            action.url = (action.url + "&toUID=" + this.order.sellerId);
        }
        ActionLauncher.launch(this.orderAdapter.activity, (ActionItem)this.order.actions.get(1), null);
    }
}
