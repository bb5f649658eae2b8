/*
 * AddressRegionLoadTask posts this when the region list request reports failure. It shows that
 * result's status message in an error dialog on the add-address view.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

final class ShowRegionMessage implements Runnable {
	private AddressRegionLoadTask parent;
	private CityListInfo result;

	ShowRegionMessage(AddressRegionLoadTask parent, CityListInfo result) {
		this.parent = parent ;
		this.result = result ;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showErrorDialog(parent.listener.view, WeShopReceiverAddressAddView.getActivity(parent.listener.view), result.status.message);
	}
}
