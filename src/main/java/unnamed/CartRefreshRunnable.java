/*
 * Shows the status message of a cart goods result through the cart view. The view is reached from
 * the delete task through its listener chain to the adapter.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopCartView;

final class CartRefreshRunnable implements Runnable {
	private DeleteCartItemTask cartGroup;
	private CartGoodsInfo item;
	
	CartRefreshRunnable(
			DeleteCartItemTask cartGroup, CartGoodsInfo item) {
		this.cartGroup = cartGroup;
		this.item = item;
	}

	@Override
	public final void run() {
        WeShopCartView.showMessage(cartGroup.parent.parent.adapter.cartView, cartGroup.parent.parent.adapter.activity, item.status.message);
	}
}
