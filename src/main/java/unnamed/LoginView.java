/*
 * Inflates the login layout into itself, wires the login button to LoginClickListener with both
 * input fields, and sets the activity title with no list.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.LoginActivity;
import com.dangdang.shop.client2496416.R;

/**
 * 登录界面的UI元素。
 * 
 * @see LoginActivity
 *
 */
public final class LoginView extends RelativeLayout {
	final LoginActivity activity;

	public LoginView(LoginActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// Inflation must come first so the findViewById calls below can find the fields and the
		// button.
		inflate(context, R.layout.login, this);
		EditText username = (EditText)findViewById(R.id.username);
		EditText password = (EditText)findViewById(R.id.password);
		TextView loginButton = (TextView)findViewById(R.id.login);
		loginButton.setOnClickListener(new LoginClickListener(this, activity, username, password));
		activity.showTitleAndList(this.getResources().getString(R.string.userlogin), 
        		null);
	}
}
