/*
 * Row click handler for an order goods item: it launches the item's clickAction from the adapter's
 * activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

final class GoodsItemClickListener2 implements View.OnClickListener {
    private OrderDetailAdapter adapter;
    private OrderItem item;

    GoodsItemClickListener2(OrderDetailAdapter adapter, OrderItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item.clickAction, null);
    }
}
