package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.PhoneGap;

/**
 * "Cancel" of the leave-the-page question: the dialog closes and the page stays.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
	public CancelListener(PhoneGap owner) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
