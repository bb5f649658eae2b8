/*
 * Runs on the add view's handler and posts ShowAddressErrorRunnable back to the same handler, so
 * the error dialog appears one queue turn later.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

final class RegionFailureRunnable implements Runnable {
	final AddressRegionLoadTask parent ;
	
	RegionFailureRunnable(AddressRegionLoadTask parent) {
		this.parent = parent ;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.getHandler(parent.listener.view).post(new ShowAddressErrorRunnable(this));
	}
}
