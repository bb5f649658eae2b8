/*
 * Closes the whole activity when the error dialog's close button is pressed.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.ActionView;

final class DialogCloseListener implements DialogInterface.OnClickListener {  
	private ErrorDialogRunnable owner;
	
	DialogCloseListener(ErrorDialogRunnable owner) {
		this.owner = owner;
	}

    @Override  
    public void onClick(DialogInterface dialog, int whichButton) {  
        // The view is reached through the error dialog's FetchRunnable.
        ActionView.getActivity(owner.owner.actionView).finish();  
    }
}
