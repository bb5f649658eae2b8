package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.main;

/**
 * Retry button of the startup error dialog: it sets the loading flag, then runs the main load
 * runnable again on a new thread.
 */
final class RetryStartListener implements DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 owner;
	
	
	
	RetryStartListener(ErrorDialogRunnable2 owner){
		this.owner = owner;
	}
	
	public final void onClick(DialogInterface dialog, int which) {

		AppLog.log("loadContent Start 4");
		main.setLoading((owner.activity), true);
		new Thread(main.getLoadRunnable((owner.activity))).start();
	}
}
