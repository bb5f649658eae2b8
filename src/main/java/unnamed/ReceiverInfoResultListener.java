/*
 * Fills the address detail form from a ReceiverInfo extra, but only for request code 60234 with
 * result code 10001. It stores the info on the view, then splits fullAddress into province, city,
 * district and street. The address, consignee and phone fields are then filled from the info's own
 * fields.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressDetailView;

public final class ReceiverInfoResultListener implements ActivityResultListener {
	
	private WeShopReceiverAddressDetailView pageView;
	
	public ReceiverInfoResultListener(WeShopReceiverAddressDetailView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234 && resultCode == 10001) {
			ReceiverInfo receiverInfo = (ReceiverInfo) data.getSerializableExtra("ReceiverInfo");
			WeShopReceiverAddressDetailView.setReceiverInfo(this.pageView, receiverInfo);
			// Splits on single spaces and needs at least four parts, or the indexing below throws.
			// For example, four words fill province, city, district and street in order, and any
			// further parts are ignored.
			String[] addresses = receiverInfo.fullAddress.split(" ");
			WeShopReceiverAddressDetailView.provinceViewOf(this.pageView).setText(addresses[0]);
			WeShopReceiverAddressDetailView.cityViewOf(this.pageView).setText(addresses[1]);
			WeShopReceiverAddressDetailView.districtViewOf(this.pageView).setText(addresses[2]);
			WeShopReceiverAddressDetailView.streetViewOf(this.pageView).setText(addresses[3]);
			WeShopReceiverAddressDetailView.addressViewOf(this.pageView).setText(receiverInfo.address);
			WeShopReceiverAddressDetailView.consigneeViewOf(this.pageView).setText(receiverInfo.receiverName);
			WeShopReceiverAddressDetailView.phoneViewOf(this.pageView).setText(receiverInfo.mobile);
		}
	}
}
