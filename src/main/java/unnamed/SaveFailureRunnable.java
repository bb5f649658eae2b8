/*
 * AddressSaveTask posts this when adding a new address fails. It shows an error dialog on the
 * add-address view with the status message from the server response.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

final class SaveFailureRunnable implements Runnable {
	private AddressSaveTask parent;
	private SaveResponse response;

	SaveFailureRunnable(AddressSaveTask parent, SaveResponse response) {
		this.parent = parent ;
		this.response = response ;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showErrorDialog(parent.listener.view, WeShopReceiverAddressAddView.getActivity(parent.listener.view), response.status.message);
	}
}
