/*
 * Dialog button handler that closes the dialog and finishes the pay list activity, returning the
 * action item's uiControl value as the result code.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.dangdang.shop.client2496416.PaylistActivity;

public final class PayDismissListener implements OnClickListener {
	private PaylistActivity activity;
	
	public  PayDismissListener(PaylistActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(activity.actionItem.uiControl);
        activity.finish();
	}
}
