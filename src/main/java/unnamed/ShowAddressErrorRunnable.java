/*
 * Last step of the empty-region path: shows an error dialog with the addresserror string. It
 * reaches the add-address view through its RegionFailureRunnable and that runnable's
 * AddressRegionLoadTask.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

final class ShowAddressErrorRunnable implements Runnable {
	private RegionFailureRunnable parent;

	ShowAddressErrorRunnable(RegionFailureRunnable parent) {
		this.parent = parent ;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showErrorDialog(parent.parent.listener.view, WeShopReceiverAddressAddView.getActivity(parent.parent.listener.view), parent.parent.listener.view.getResources().getString(R.string.addresserror));
	}
}
