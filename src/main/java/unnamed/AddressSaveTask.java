/*
 * Sends the receiver info collected by AddressSaveClickListener on a worker thread. The view's
 * modify flag chooses between building an add request URL by hand and calling
 * AppLog.updateReceiver. On success it puts the receiver info into a result intent, sets result
 * 10003 for an add or 10001 for an update, and finishes the activity. On failure it posts an
 * error-dialog runnable to the view's handler.
 */
package unnamed;

import android.content.Intent;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

import java.net.URLEncoder;

final class AddressSaveTask implements Runnable {
	final AddressSaveClickListener listener ;
	
	AddressSaveTask(AddressSaveClickListener listener) {
		this.listener = listener ;
	}

	@Override
	public final void run() {
		try{
			if(!WeShopReceiverAddressAddView.isModify(listener.view)){
				BaseActivity activity = WeShopReceiverAddressAddView.getActivity(listener.view);
				ReceiverInfo receiverInfo = WeShopReceiverAddressAddView.getReceiverInfo(listener.view);
				// postCode, address, receiverName and mobile go through URLEncoder.encode with the
				// platform default charset; ids, phone parts and the default flag are appended as
				// they are. The common params are appended right after IsDefault, with no
				// separator added here.
				String urlString = ServerConfig.getBaseUrl(activity, "") + "/weshop/user/WsReceiverAdd." + ServerConfig.extension + "?Province=" + receiverInfo.provinceId
						+ "&City=" + receiverInfo.cityId + "&District=" + receiverInfo.districtId + "&postCode=" + URLEncoder.encode(receiverInfo.postCode) + "&address=" + URLEncoder.encode(receiverInfo.address)
						+ "&receiverName=" + URLEncoder.encode(receiverInfo.receiverName) + "&mobileNumber=" + URLEncoder.encode(receiverInfo.mobile) + "&areaCode=" + receiverInfo.areaCode
						+ "&phoneNumber=" + receiverInfo.phoneNumber + "&phoneExt=" + receiverInfo.phoneExt + "&IsDefault=" + receiverInfo.isDefault 
						+ ServerConfig.getCommonParams(activity);

				SaveResponse response = new SaveResponse(HttpClient.request(activity, urlString, 0, true, false));
				if(response.status.success){
					Intent intent = new Intent();
					// Only the add path takes the id from the response; the update path keeps the
					// id the receiver info already holds.
					WeShopReceiverAddressAddView.getReceiverInfo(listener.view).id = response.receiverId;
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					// ReceiverResultListener on the order screen acts on result 10003 under
					// request code 60234 and shows the receiver carried here.
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10003, intent);
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				}
				else{
					WeShopReceiverAddressAddView.getHandler(listener.view).post(new SaveFailureRunnable(this, response));
				}
			}
			else{
				StatusInfo statusInfo = AppLog.updateReceiver(WeShopReceiverAddressAddView.getActivity(listener.view), WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
				if(statusInfo.success){
					Intent intent = new Intent();
					intent.putExtra("ReceiverInfo", WeShopReceiverAddressAddView.getReceiverInfo(listener.view));
					WeShopReceiverAddressAddView.getActivity(listener.view).setResult(10001, intent);
					WeShopReceiverAddressAddView.getActivity(listener.view).finish();
				}
				else{
					WeShopReceiverAddressAddView.getHandler(listener.view).post(new SaveErrorRunnable(this, statusInfo));
				}
			}
			// Dismissed on both branches and in the catch block. The catch shows no message, so an
			// error thrown here is only logged as a stack trace.
			listener.view.progressDialog.dismiss();
		}
		catch(Exception e){
			listener.view.progressDialog.dismiss();
			e.printStackTrace();
		}
	}
}
