/*
 * Shows on the order view the receiver returned for request 60234 with result 10002 or 10003, and
 * hides the add-receiver prompt. It refreshes freight only when the receiver's city differs from
 * the stored one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

public final class ReceiverResultListener implements ActivityResultListener {
	final WeShopOrderSubmitView view ;
	
	public ReceiverResultListener(WeShopOrderSubmitView view) {
		this.view = view ;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003)){
			ReceiverInfo originReceiver = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
			
			if(originReceiver != null){
				WeShopOrderSubmitView.getReceiverLayout(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverNameView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverMobileView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getReceiverAddressView(view).setVisibility(View.VISIBLE);
				WeShopOrderSubmitView.getAddReceiverView(view).setVisibility(View.GONE);
				WeShopOrderSubmitView.getReceiverNameView(view).setText(originReceiver.receiverName);
				WeShopOrderSubmitView.getReceiverMobileView(view).setText(originReceiver.mobile);
				WeShopOrderSubmitView.getReceiverAddressView(view).setText(originReceiver.fullAddress);
				WeShopOrderSubmitView.setReceiverId(view, originReceiver.id);
				// Freight depends on the city, so a new address in the same city keeps the current
				// freight and total. The city id is stored before the task starts, so a repeat
				// result with this city does not start another load.
				if(WeShopOrderSubmitView.getCityId(view) != originReceiver.cityId){
					WeShopOrderSubmitView.setCityId(view, originReceiver.cityId);
					new Thread(new OrderAddressLoadTask(this)).start();
				}
			}
		}
	}
}
