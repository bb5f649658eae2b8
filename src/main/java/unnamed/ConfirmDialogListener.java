/*
 * Dialog button handler that only dismisses the dialog it belongs to; the order view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

	public ConfirmDialogListener(WeShopOrderSubmitView view) {
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
