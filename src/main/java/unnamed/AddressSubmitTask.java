/*
 * Runs off the UI thread and sends the detail view's receiver info as an update, after marking it
 * as default. On failure it posts AddressErrorDialogTask to the view's handler so the message
 * appears there. On success it sets result code 10003 with an empty intent and finishes the
 * activity. The progress dialog is dismissed in both branches and again in the catch block.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressDetailView;

final class AddressSubmitTask implements Runnable {
	
	final AddressSubmitClickListener owner;

	AddressSubmitTask(AddressSubmitClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		WeShopReceiverAddressDetailView.receiverInfoOf(this.owner.pageView).isDefault = true;
		
		try {
			StatusInfo status = AppLog.updateReceiver(WeShopReceiverAddressDetailView.activityOf(this.owner.pageView), WeShopReceiverAddressDetailView.receiverInfoOf(this.owner.pageView));
			
			if (!status.success) {
				WeShopReceiverAddressDetailView.handlerOf(this.owner.pageView).post(new AddressErrorDialogTask(this, status));
			} else {
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.activityOf(this.owner.pageView).setResult(10003, intent);
				WeShopReceiverAddressDetailView.activityOf(this.owner.pageView).finish();
			}
			
			WeShopReceiverAddressDetailView.progressDialogOf(this.owner.pageView).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.progressDialogOf(this.owner.pageView).dismiss();
			e.printStackTrace();
		}
		
	}

}
