/*
 * Click handler of the register button. It reads the trimmed fields and, when both the user name
 * and the password are non-empty, starts a RegisterTask on a new thread with all four values and
 * this listener.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import com.dangdang.shop.client2496416.RegActivity;

/**
 * "Register" button of the registration form.
 */
final class RegisterListener implements OnClickListener {
	final RegView holder;
	private EditText username;
	private EditText password;
	private EditText phone;
	private EditText email;

	RegisterListener(RegView holder, RegActivity activity, EditText username, EditText password, EditText phone,
			EditText email) {
		this.holder = holder;
		this.username = username;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	@Override
	public final void onClick(View v) {
		// Trimmed, so a field holding only spaces counts as empty.
		String username = this.username.getText().toString().trim();
		String password = this.password.getText().toString().trim();
		// An empty name or password does nothing: no thread starts and no message is shown. Phone
		// and email are passed even when they are empty.
		if (!username.equals("") && !password.equals(""))
			new Thread(new RegisterTask(this, username, password, phone.getText().toString().trim(),
					email.getText().toString().trim())).start();
	}
}
