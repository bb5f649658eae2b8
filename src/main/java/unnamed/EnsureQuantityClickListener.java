/*
 * Confirm button of the quantity dialog. It dismisses the dialog. Only when the quantity was
 * changed and a positive address id is set, it starts SubmitQuantityRunnable on a new thread to
 * send the new quantity.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class EnsureQuantityClickListener implements View.OnClickListener
{
	EnsureQuantityClickListener(ShowQuantityDialogClickListener control)
	{
		this.owner = control;
	}

	public final void onClick(View v)
	{
		WeShopOrderSubmitView.getQuantityDialog(owner.view).dismiss();
		if (WeShopOrderSubmitView.isQuantityChanged(owner.view) && WeShopOrderSubmitView.getAddressId(owner.view) != 0L && WeShopOrderSubmitView.getAddressId(owner.view) > 0L)
		{
			new Thread(new SubmitQuantityRunnable(this)).start();
		}
	}

	final ShowQuantityDialogClickListener owner;
}
