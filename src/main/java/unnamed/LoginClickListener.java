/*
 * Starts a background login with the trimmed username and password when both are non-empty;
 * otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.dangdang.shop.client2496416.LoginActivity;

/**
 * 登录界面“登录”按钮的单击事件。
 * 
 * @see LoginActivity
 * 
 */
final class LoginClickListener implements OnClickListener {
	final LoginView view;
	private EditText username;
	private EditText password;
	
	LoginClickListener(LoginView view, LoginActivity activity, EditText username, EditText password) {
		this.view = view;
		this.username = username;
		this.password = password;
	}

	@Override
	public final void onClick(View v) {
		String username = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		// The request runs on a new thread to keep the network call off the UI thread; each click
		// that passes the check starts another thread.
		if (username != null && password != null &&
				!username.equals("") && !password.equals(""))
			new Thread(new LoginRunnable(this, username, password)).start();
	}
}
