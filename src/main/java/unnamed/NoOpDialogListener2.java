/*
 * Dialog button handler that does nothing on click and does not keep the add-address view given to
 * its constructor.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;

public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {

	public NoOpDialogListener2(WeShopReceiverAddressAddView view) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
