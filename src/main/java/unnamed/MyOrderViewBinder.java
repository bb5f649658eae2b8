/*
 * Wraps a WeShopMyOrderView so that bindOrder can bind an order to it, by forwarding to the view's
 * bind.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public class MyOrderViewBinder {
    public final WeShopMyOrderView view;

    public MyOrderViewBinder(WeShopMyOrderView view) {
        this.view = view;
    }

    public void bindOrder(OrderInfo orderInfo) {
        view.bind(orderInfo);
    }
}
