/*
 * Reloads the address management view's addresses only for request code 60234 with result code
 * 10003, the result code AddressSubmitTask sets after a successful update; any other result is
 * ignored.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

public final class AddressMgtResultListener implements ActivityResultListener {
	
	private WeShopReceiverAddressMgtView pageView;

	public AddressMgtResultListener(WeShopReceiverAddressMgtView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10003) {
			WeShopReceiverAddressMgtView.reloadAddresses(this.pageView);
		}
	}
}
