/*
 * Shows the notice dialog on main's activity with the given message. Confirming goes to
 * ConfirmUpdateListener, which stores notifyId and checkDate and opens the URL, while the negative
 * button does nothing. The fields are package-visible because that listener reads them.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class UpdateNoticeRunnable implements Runnable {

	final main activity;	
	final String url;
	private String message;
	final String notifyId;
	final String checkDate;

	public UpdateNoticeRunnable(main activity,String url,String message,String notifyId,String checkDate){
		this.activity = activity;
		this.url = url;
		this.message = message;
		this.notifyId = notifyId;
		this.checkDate = checkDate;
	}
	
	public final void run(){
		
    	String u = activity.getString(R.string.update);
    	String l = activity.getString(R.string.later);
    	
    	// With no URL, the buttons use the notremind and laterremind strings instead of update and
    	// later.
    	if(url.equals("")){	    			
    		u = activity.getString(R.string.notremind);
    		l = activity.getString(R.string.laterremind);
    	}
    	
    	AlertDialog alert = new AlertDialog.Builder(activity)
    	.setIcon(R.drawable.icon32x32)
    	.setTitle(R.string.notice)
    	.setMessage(message)
    	.setPositiveButton(u, new ConfirmUpdateListener(this)).setNegativeButton(l, new CancelUpdateListener(this)).show();
	}
	
}
