/*
 * Button handler in the unregistered-user dialog that opens LoginActivity for a result, with
 * request code 1 and the "isExtends" extra set to true.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.shop.client2496416.LoginActivity;

final class LoginClickListener3 implements DialogInterface.OnClickListener {
	private NoRegDialogRunnable owner;

	LoginClickListener3(final NoRegDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final Intent intent = new Intent();
		intent.setClass(owner.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		// It is started from the main activity, so the result for request code 1 returns there.
		owner.owner.activity.startActivityForResult(intent, 1);
	}
}
