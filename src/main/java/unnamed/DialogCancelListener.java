/*
 * Click handler for a dialog button on the login view; its empty body gives the button no action
 * of its own.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopLoginView;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
	public DialogCancelListener(WeShopLoginView view){
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
	
}
