/*
 * Runs the first action of an order. Before launching it through ActionLauncher, it appends item
 * id, order id and seller id parameters to the action's url when the url lacks them.
 */
package unnamed;

import android.view.View;

final class OrderItemClickListener
    implements View.OnClickListener
{
    private OrderAdapter orderAdapter;
    private Order order;

    OrderItemClickListener(OrderAdapter orderAdapter, Order order)
    {
        this.orderAdapter = orderAdapter;
        this.order = order;
    }

    @Override
    public final void onClick(View view)
    {
        // The url is changed in place on the order's ActionItem, so later clicks find the
        // parameters and do not append them again. The test is a plain substring search: "a?x=1"
        // becomes "a?x=1&itemid=5&OID=7&toUID=9" for item 5, order 7 and seller 9.
        if (((ActionItem)this.order.actions.get(0)).url.indexOf("itemid") < 0)
        {
            ActionItem action = (ActionItem)this.order.actions.get(0);
            action.url = (action.url + "&itemid=" + ((OrderItem)this.order.items.get(0)).itemId);
        }
        if (((ActionItem)this.order.actions.get(0)).url.indexOf("OID") < 0)
        {
            ActionItem action = (ActionItem)this.order.actions.get(0);
            action.url = (action.url + "&OID=" + ((OrderItem)this.order.items.get(0)).orderId);
        }
        if (((ActionItem)this.order.actions.get(0)).url.indexOf("toUID") < 0)
        {
            ActionItem action = (ActionItem)this.order.actions.get(0);
            action.url = (action.url + "&toUID=" + this.order.sellerId);
        }
        ActionLauncher.launch(this.orderAdapter.activity, (ActionItem)this.order.actions.get(0), null);
    }
}
