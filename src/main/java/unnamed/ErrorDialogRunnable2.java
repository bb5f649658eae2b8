/*
 * Shows a startup error in a dialog with the exception message, offering retry, which restarts the
 * main load, or close, which finishes the activity. As a Runnable, it can be posted to the UI
 * thread from a background thread.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class ErrorDialogRunnable2 implements Runnable {
	final main activity;
	private Exception error;
	
	public ErrorDialogRunnable2(main activity,Exception error){
		this.activity = activity;
		this.error = error;
	}
	
	public final void run() {

    	new AlertDialog.Builder(activity)
    	.setIcon(R.drawable.icon32x32)
    	.setTitle(R.string.prompt)
    	.setMessage(error.getMessage())
    	.setPositiveButton(R.string.retry, new RetryStartListener(this)).setNegativeButton(R.string.closeapp, new ExitAppListener(this)).show();
    }	
    	
}
