/*
 * Sends the entered phone number and code to the login endpoint off the UI thread and posts the
 * outcome to the login view's handler.
 */
package unnamed;

import java.net.URLEncoder;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.view.WeShopLoginView;

final class LoginRunnable2 implements Runnable {
	final LoginClickListener4 owner;
	
	LoginRunnable2(LoginClickListener4 owner){
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		try{
			BaseActivity context = WeShopLoginView.getActivity(this.owner.view);
			
			String phone = WeShopLoginView.getPhoneInput(this.owner.view).getText().toString();
			String code = WeShopLoginView.getCodeInput(this.owner.view).getText().toString();
			
			// URLEncoder with UTF-8 turns a space into "+" and "&" into "%26", so neither input
			// can add query parameters; the common parameters are appended after them.
			String url = ServerConfig.getBaseUrl(context, "") + "/weshop/login/WsUserLoginByPhone." + ServerConfig.extension + "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8") + ServerConfig.getCommonParams(context);
			
			LoginInfo info = new LoginInfo(HttpClient.request(context, url, 0, true, false));
			if(info.status.success){
				// The logged-in flag is stored only on success, and before the success message is
				// posted.
				MyApplication.shopLoggedIn = info.shopLoggedIn;
				WeShopLoginView.getHandler(this.owner.view).post(new LoginSuccessRunnable(this, info));
			}else{
				WeShopLoginView.getHandler(this.owner.view).post(new LoginFailRunnable(this, info));
			}
		}catch(Exception ex){
			// Any exception is only printed, so the user gets no message and the login screen
			// stays as it was.
			ex.printStackTrace();
		}
	}
	
}
