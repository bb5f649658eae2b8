/*
 * Neutral button of the unregistered-user dialog that opens RegActivity for a result, with request
 * code 1 and the "isExtends" extra set to true, matching the login button's setup.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.dangdang.shop.client2496416.RegActivity;

final class UnregRegClickListener implements DialogInterface.OnClickListener {
	private NoRegDialogRunnable owner;

	UnregRegClickListener(final NoRegDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		final Intent intent = new Intent();
		intent.setClass(owner.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivityForResult(intent, 1);
	}
}
