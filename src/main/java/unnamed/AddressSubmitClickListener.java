/*
 * On click, shows the detail view's progress dialog, then runs AddressSubmitTask on a new thread.
 * That task dismisses the dialog whether the update succeeds, fails or throws.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressDetailView;

public final class AddressSubmitClickListener implements View.OnClickListener {
	
	final WeShopReceiverAddressDetailView pageView;

	public AddressSubmitClickListener(WeShopReceiverAddressDetailView pageView) {
		this.pageView = pageView;
	}

	@Override
	public final void onClick(View v) {
		WeShopReceiverAddressDetailView.progressDialogOf(this.pageView).show();
		new Thread(new AddressSubmitTask(this)).start();
	}

}
