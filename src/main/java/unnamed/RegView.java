/*
 * Inflates the registration layout into this RelativeLayout, finds the four input fields and the
 * register button, and hands them all to a RegisterListener on that button. It then asks the
 * activity to show the registration title with a null list.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.RegActivity;

/**
 * Registration form: user name, password, optional phone and email.
 */
public final class RegView extends RelativeLayout {
	final RegActivity activity;

	public RegView(RegActivity activity, Context context) {
		super(context);
		this.activity = activity;
		// inflate must come first, because findViewById only finds views already added to this
		// layout; otherwise regButton would be null.
		inflate(context, R.layout.reg, this);
		EditText username = (EditText) findViewById(R.id.username);
		EditText password = (EditText) findViewById(R.id.password);
		EditText phone = (EditText) findViewById(R.id.phone);
		EditText email = (EditText) findViewById(R.id.email);
		TextView regButton = (TextView) findViewById(R.id.reg);
		regButton.setOnClickListener(new RegisterListener(this, activity, username, password, phone, email));
		activity.showTitleAndList(getResources().getString(R.string.reg), null);
	}
}
