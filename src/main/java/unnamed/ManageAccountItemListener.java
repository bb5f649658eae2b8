/*
 * Click handler for the account management list that opens the screen matching the clicked row and
 * passes an isExtends flag set to true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.dangdang.shop.client2496416.ChangePasswordActivity;
import com.dangdang.shop.client2496416.ChangeUsernameActivity;
import com.dangdang.shop.client2496416.LoginActivity;
import com.dangdang.shop.client2496416.ManageAccountActivity;
import com.dangdang.shop.client2496416.UserInfoActivity;

/**
 * Account management list: change user name, change password, change account, user info.
 */
final class ManageAccountItemListener implements OnItemClickListener {
	private ManageAccountView owner;

	ManageAccountItemListener(ManageAccountView owner, ManageAccountActivity activity) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		// The row position indexes this array directly, so the list's row order must match it: 0
		// user name, 1 password, 2 login, 3 user info. Position 4 or more throws
		// ArrayIndexOutOfBoundsException.
		Class[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		Intent intent = new Intent(owner.activity, screens[position]);
		intent.putExtra("isExtends", true);
		owner.activity.startActivity(intent);
	}
}
