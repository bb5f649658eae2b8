/*
 * Finishes deleting a cart row once its fade-out ends. The item leaves the adapter list, and a
 * store header left with no goods is dropped too. A header whose remaining goods are all checked
 * is marked checked, and the total and checkedStates are brought in line. The chain
 * parent.parentHolder.parent.parent reaches the row listener that holds the adapter, the item's
 * position and the item. Items with null goods act as store headers, and the goods after a header
 * belong to it.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopCartView;

final class CartAnimationEndListener implements Animation.AnimationListener {

	private CartAnimationRunnable parent;

	CartAnimationEndListener(CartAnimationRunnable cartAnimationRunnable) {
		this.parent = cartAnimationRunnable;
	}

	@Override
	public final void onAnimationStart(Animation animation) {}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Removal shifts later items down, so position now indexes the item that followed, or
		// equals size if the deleted one was last.
		parent.parentHolder.parent.parent.adapter.items
				.remove(parent.parentHolder.parent.parent.position);
		// The last item is gone and the previous one is a header, so that store is empty and its
		// header goes too. Example: [header, goods] with position 1 leaves [header]; position 1
		// equals size 1, so index 0 is removed.
		if ((parent.parentHolder.parent.parent.position == parent.parentHolder.parent.parent.adapter.items
				.size())
				&& (((CartItem2) parent.parentHolder.parent.parent.adapter.items
						.get(parent.parentHolder.parent.parent.position - 1)).goods == null)) {
			parent.parentHolder.parent.parent.adapter.items
					.remove(parent.parentHolder.parent.parent.position - 1);
		} else {

			// A header on each side means the deleted goods was the store's only one, so the
			// header at position - 1 is removed.
			if ((parent.parentHolder.parent.parent.position < parent.parentHolder.parent.parent.adapter.items
					.size() - 1)
					&& (((CartItem2) parent.parentHolder.parent.parent.adapter.items
							.get(parent.parentHolder.parent.parent.position - 1)).goods == null)
					&& (((CartItem2) parent.parentHolder.parent.parent.adapter.items
							.get(parent.parentHolder.parent.parent.position)).goods == null)) {
				parent.parentHolder.parent.parent.adapter.items
						.remove(parent.parentHolder.parent.parent.position - 1);
			} else {

				boolean selected = false;
				boolean storeSelected = false;
				if (parent.parentHolder.parent.parent.position != parent.parentHolder.parent.parent.adapter.items
						.size()) {
					// Forward scan to the next header: storeSelected ends true only if every goods
					// item on the way is checked.
					int c = parent.parentHolder.parent.parent.position;
					for (; c < parent.parentHolder.parent.parent.adapter.items
							.size(); c++) {
						if (((CartItem2) parent.parentHolder.parent.parent.adapter.items
								.get(c)).goods == null) {
							storeSelected = true;
							break;
						}
						if (((CartItem2) parent.parentHolder.parent.parent.adapter.items
								.get(c)).goods != null) {
							if (((CartItem2) parent.parentHolder.parent.parent.adapter.items
									.get(c)).checked) {
								storeSelected = true;
							} else {
								storeSelected = false;
								break;
							}
						}
					}

				} else {
					storeSelected = true;
				}
				// walk back to the store header; it is selected only if every goods item before it is checked
				int selectedindex = -1;
				// Backward scan: an unchecked goods item stops the scan with no header found,
				// while reaching a header records its index.
				int c = parent.parentHolder.parent.parent.position - 1;
				for (; c >= 0; c--) {
					if (((CartItem2) parent.parentHolder.parent.parent.adapter.items
							.get(c)).checked
							&& ((CartItem2) parent.parentHolder.parent.parent.adapter.items
									.get(c)).goods != null) {
						selected = true;
					} else if (!((CartItem2) parent.parentHolder.parent.parent.adapter.items
							.get(c)).checked
							&& ((CartItem2) parent.parentHolder.parent.parent.adapter.items
									.get(c)).goods != null) {
						selectedindex = -1;
						selected = false;
						break;
					} else if (((CartItem2) parent.parentHolder.parent.parent.adapter.items
							.get(c)).goods == null) {
						selected = true;
						selectedindex = c;
						break;
					}
				}
				// The header is only ever set checked here, never unchecked.
				if (selected && storeSelected && selectedindex >= 0) {
					parent.parentHolder.parent.parent.adapter.cartView.checkedStates.put(
							selectedindex, true);
					((CartItem2) parent.parentHolder.parent.parent.adapter.items
							.get(selectedindex)).checked = true;

				}

			}
		}
		// A checked item was counted in the total, so its price times quantity comes off: total
		// 50.0, price "12.5" and quantity 2 leave 25.0.
		if (parent.parentHolder.parent.parent.item.checked) {
			WeShopCartView.setTotal(
					parent.parentHolder.parent.parent.adapter.cartView,
					Double.valueOf(WeShopCartView.getTotal(parent.parentHolder.parent.parent.adapter.cartView)
							.doubleValue()
							- Double.parseDouble(parent.parentHolder.parent.parent.item.goods.price)
							* parent.parentHolder.parent.parent.item.quantity));
			WeShopCartView.getTotalView(parent.parentHolder.parent.parent.adapter.cartView)
					.setText(
							""
									+ DensityUtil
											.formatPrice(Math.abs(WeShopCartView.getTotal(parent.parentHolder.parent.parent.adapter.cartView)
													.doubleValue())));
		}
		// checkedStates is rebuilt from scratch because the removals shifted every later index.
		WeShopCartView.setCartItems(parent.parentHolder.parent.parent.adapter.cartView,
				parent.parentHolder.parent.parent.adapter.items);
		parent.parentHolder.parent.parent.adapter.cartView.checkedStates.clear();
		for (int c = 0; c < parent.parentHolder.parent.parent.adapter.items
				.size(); c++) {
			if (((CartItem2) parent.parentHolder.parent.parent.adapter.items
					.get(c)).checked) {
				parent.parentHolder.parent.parent.adapter.cartView.checkedStates.put(c,
						true);
			} else {
				parent.parentHolder.parent.parent.adapter.cartView.checkedStates.put(c, false);
			}
		}
		// An empty cart shows the empty marker and hides the header, footer and goods list.
		if (parent.parentHolder.parent.parent.adapter.items.size() == 0) {
			parent.parentHolder.parent.parent.adapter.cartView
					.findViewById(R.id.isEmpty).setVisibility(View.VISIBLE);
			parent.parentHolder.parent.parent.adapter.cartView
					.findViewById(R.id.headerLayout).setVisibility(View.GONE);
			parent.parentHolder.parent.parent.adapter.cartView
					.findViewById(R.id.footerLayout).setVisibility(View.GONE);
			parent.parentHolder.parent.parent.adapter.cartView
					.findViewById(R.id.lvGoods).setVisibility(View.GONE);
		} else if (WeShopCartView.isAllChecked(parent.parentHolder.parent.parent.adapter.cartView)) {
			// The check-all icon is switched on when all items are checked; it is not switched off
			// here.
			WeShopCartView.getCheckAllImage(parent.parentHolder.parent.parent.adapter.cartView)
					.setImageDrawable(
							parent.parentHolder.parent.parent.adapter.activity.getResources()
									.getDrawable(R.drawable.icon_checked));
		}
		WeShopCartView.getAdapter().notifyDataSetChanged();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
}
