/*
 * Starts the edit screen for the address shown in the detail view, passing its current receiver
 * info with IsModify set to true and action type 213, under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressDetailView;

public final class AddressEditClickListener implements View.OnClickListener{
	private WeShopReceiverAddressDetailView view ;
	
	public AddressEditClickListener(WeShopReceiverAddressDetailView view) {
		this.view = view ;
	}

	@Override
	public final void onClick(View view) {
		WeShopReceiverAddressDetailView.progressDialogOf(this.view).show();
		Intent intent = new Intent(WeShopReceiverAddressDetailView.activityOf(this.view), BaseActivity.class);
		intent.putExtra("IsModify", true);
   		intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.receiverInfoOf(this.view));
   		ActionItem actionItem = new ActionItem();
   		actionItem.type = 213 ;
   		intent.putExtra("ActionItem", actionItem);
   		WeShopReceiverAddressDetailView.activityOf(this.view).startActivityForResult(intent, 60234);
		// The dialog is dismissed as soon as the launch call returns, so it only covers building
		// and starting the intent, all on the UI thread.
		WeShopReceiverAddressDetailView.progressDialogOf(this.view).dismiss();
	}
}
