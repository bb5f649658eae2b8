/*
 * Loads the user's saved receiver addresses on a worker thread and opens the address selection
 * screen with them, using action type 210 and request code 60234. ReceiverResultListener reads
 * replies to that request code.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class ReceiverSelectTask implements Runnable {
	private OrderSubmitClickListener submitListener;

	ReceiverSelectTask(OrderSubmitClickListener listener) {
		this.submitListener = listener;
	}

	@Override
	public final void run() {
		try{
			ReceiverInfoBase receiverInfoBase = AppLog.loadReceiverAddresses(WeShopOrderSubmitView.getActivity(submitListener.view));
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(submitListener.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 210;
			intent.putExtra("ReceiverInfo", receiverInfoBase);
	   		intent.putExtra("ActionItem", actionItem);
	   		WeShopOrderSubmitView.getActivity(submitListener.view).startActivityForResult(intent, 60234);
			WeShopOrderSubmitView.getProgressDialog(submitListener.view).dismiss();
		}
		catch(Exception e){
			e.printStackTrace();
			// The progress dialog shown by OrderSubmitClickListener is dismissed on both paths; on
			// failure nothing else is shown.
			WeShopOrderSubmitView.getProgressDialog(submitListener.view).dismiss();
		}
	}
}
