/*
 * Toggles the check on a cart item and on the goods items right after it, up to the next header
 * (null goods) or the end of the list. It keeps checkedStates, each item's checked flag and the
 * cart total in step. It then saves the list to the cart view, shows the total and redraws the
 * list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopCartView;

final class CartCheckClickListener implements View.OnClickListener {

	private CartAdapter adapter;
	private int position;

	CartCheckClickListener(CartAdapter cartAdapter,
			int i) {
		this.adapter = cartAdapter;
		this.position = i;
	}

	@Override
	public final void onClick(View v) {
		// Unchecking subtracts price times quantity for each following goods item and clears the
		// check-all icon.
		if (((CartItem2) adapter.items.get(position)).checked) {
			adapter.cartView.checkedStates.put(position, false);
			((CartItem2) adapter.items.get(position)).checked = false;
			int c = position + 1;
			while ((c < adapter.getCount())
					&& (((CartItem2) adapter.items.get(c)).goods != null)) {
				WeShopCartView.setTotal(adapter.cartView, Double
						.valueOf(WeShopCartView
								.getTotal(adapter.cartView).doubleValue()
								- Double.parseDouble(((CartItem2) adapter.items.get(c)).goods.price)
								* ((CartItem2) adapter.items.get(c)).quantity));
				adapter.cartView.checkedStates.put(c, false);
				((CartItem2) adapter.items.get(c)).checked = false;
				c++;
			}
			WeShopCartView.getCheckAllImage(adapter.cartView).setImageDrawable(adapter.activity
					.getResources().getDrawable(R.drawable.icon_unchecked));

		} else {
			adapter.cartView.checkedStates.put(position, true);
			((CartItem2) adapter.items.get(position)).checked = true;
			// Checking adds only items not yet checked, so none is counted twice; price "3.0" with
			// quantity 4 adds 12.0.
			int counter = position + 1;
			while ((counter < adapter.getCount())
					&& (((CartItem2) adapter.items.get(counter)).goods != null)) {
				if (!((CartItem2) adapter.items.get(counter)).checked) {
					WeShopCartView.setTotal(adapter.cartView, Double
							.valueOf(WeShopCartView
									.getTotal(adapter.cartView).doubleValue()
									+ Double.parseDouble(((CartItem2) adapter.items.get(counter)).goods.price)
									* ((CartItem2) adapter.items.get(counter)).quantity));
				}

				adapter.cartView.checkedStates.put(counter, true);
				((CartItem2) adapter.items.get(counter)).checked = true;
				counter++;
			}
			// The check-all icon turns on only when the cart view reports every item checked.
			if (WeShopCartView.isAllChecked(adapter.cartView)) {
				WeShopCartView.getCheckAllImage(adapter.cartView)
						.setImageDrawable(
								adapter.activity.getResources().getDrawable(
										R.drawable.icon_checked));
			}
		}
		WeShopCartView.setCartItems(adapter.cartView, adapter.items);
		// The label shows the total's absolute value, formatted as a price.
		WeShopCartView.getTotalView(adapter.cartView)
				.setText(""
						+ DensityUtil.formatPrice(Math.abs(WeShopCartView.getTotal(adapter.cartView).doubleValue())));
		WeShopCartView.getAdapter()
				.notifyDataSetChanged();
	}
}
