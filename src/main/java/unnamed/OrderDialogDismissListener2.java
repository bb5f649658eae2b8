/*
 * Closes the order view's quantity dialog when the bound view is clicked. It reaches the order
 * view through the ShowQuantityDialogClickListener it was built with.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class OrderDialogDismissListener2 implements View.OnClickListener {
	private ShowQuantityDialogClickListener dialog;

	OrderDialogDismissListener2(ShowQuantityDialogClickListener listener) {
		dialog = listener;
	}

	@Override
	public final void onClick(View view) {
		WeShopOrderSubmitView.getQuantityDialog(dialog.view).dismiss();
	}
}
