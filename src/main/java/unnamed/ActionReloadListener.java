/*
 * Dialog button handler that retries loading an action view. It reaches the view through the
 * host's owner, shows its progress dialog, then runs its reload runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.ActionView;

final class ActionReloadListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable host;
	
	ActionReloadListener(ErrorDialogRunnable host){
		this.host = host;
	}
	
	
	public final void onClick(DialogInterface dialog, int which) {
		ActionView.getProgressDialog(host.owner.actionView).show();
		new Thread(ActionView.getReloadRunnable(host.owner.actionView)).start();
		return;
	}

}
