/*
 * Performs the login on a worker thread: builds the address with the encoded username and common
 * parameters, sends the encoded password as form data and parses the reply into a LoginResult.
 * Success stores the login string globally and in the login preferences, then closes the activity
 * with RESULT_OK; a rejection or any exception becomes a toast posted to the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dangdang.shop.client2496416.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;
	
	LoginRunnable(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}
	@Override
	public final void run() {
		try {
			LoginActivity activity = listener.view.activity;
			String username = this.username;
			String password = this.password;
			String url = ServerConfig.getBaseUrl(activity, "") + "/passport/UserLogin." + 
				ServerConfig.extension + "?u=" + URLEncoder.encode(username) +
				ServerConfig.getCommonParams(activity); 
			// the password goes in the posted form, not in the address
			LoginResult response = 
				new LoginResult(HttpClient.upload(activity, url, "p=" + URLEncoder.encode(password), new FormFile[0], null, null, null));
			if (response.status.success) {
				ServerConfig.loginStr = response.loginStr;
				SharedPreferences.Editor editor = 
					listener.view.activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr", response.loginStr);
				editor.putString("username", this.username);
				// Only the username and login string are kept; the stored password is blanked.
				editor.putString("password", "");
				editor.commit();
				listener.view.activity.setResult(Activity.RESULT_OK);
				listener.view.activity.finish();
			} else {
				LoginActivity.getHandler(listener.view.activity).post(
					new LoginResultToastRunnable(this, response));
			}
		} catch (final Exception e) {
			// Catches every failure, including network and parse errors, and reports its message.
			LoginActivity.getHandler(listener.view.activity).post(
				new LoginErrorToastRunnable(this, e));
		}
	}
}
