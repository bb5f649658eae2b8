/*
 * AddressSaveTask posts this when an update fails. It shows an error dialog on the add-address
 * view with the message from the returned status.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

final class SaveErrorRunnable implements Runnable {
	private AddressSaveTask parent;
	private StatusInfo response;

	SaveErrorRunnable(AddressSaveTask parent, StatusInfo response) {
		this.parent = parent ;
		this.response = response ;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressAddView.showErrorDialog(parent.listener.view, WeShopReceiverAddressAddView.getActivity(parent.listener.view), response.message);
	}
}
