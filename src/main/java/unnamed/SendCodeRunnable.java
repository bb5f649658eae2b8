/*
 * Asks the server to send a login code to the entered phone number, off the UI thread.
 */
package unnamed;

import java.net.URLEncoder;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopLoginView;

final class SendCodeRunnable implements Runnable {
	final SendCodeClickListener owner;
	
	SendCodeRunnable(SendCodeClickListener owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try{
			BaseActivity context = WeShopLoginView.getActivity(this.owner.view);

			String phone = WeShopLoginView.getPhoneInput(this.owner.view).getText().toString();
			String url = ServerConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + ServerConfig.getCommonParams(context);
			
			// The status comes from the "StatusInfo" object of the JSON reply.
			StatusInfo status = new StatusInfo(HttpClient.request(context, url, 0, true, false).getJsonObject("StatusInfo"));
			// Only failures are reported; a success posts nothing, and the running countdown is
			// the only feedback. An exception is only printed.
			if(!status.success){
				WeShopLoginView.getHandler(this.owner.view).post(new SendCodeResultRunnable(this, status));
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	
}
