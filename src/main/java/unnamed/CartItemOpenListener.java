/*
 * Opens the action attached to a cart item when its view is clicked, using the adapter's activity
 * as context.
 */
package unnamed;

import android.view.View;

final class CartItemOpenListener implements View.OnClickListener {

	private CartAdapter holder;
	private CartItem2 item;

	CartItemOpenListener(CartAdapter cartAdapter, CartItem2 cartItem) {
		this.holder = cartAdapter;
		this.item = cartItem;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(holder.activity, item.action, null);
	}
}
