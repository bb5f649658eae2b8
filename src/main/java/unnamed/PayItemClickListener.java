/*
 * Starts payment for a tapped row by its method's logoIndex: method 1 runs only if
 * PayAvailabilityChecker passes, method 2 first shows a paying progress dialog, and other values
 * do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.view.View.OnClickListener;

import com.dangdang.shop.client2496416.PaylistActivity;
import com.dangdang.shop.client2496416.R;

final class PayItemClickListener implements OnClickListener {
	private PayListAdapter adapter;
	private int position;
	
	PayItemClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(View v) {
    	switch (((PayMethod)adapter.items.get(position)).logoIndex) {
    	case 1 :
    		PayAvailabilityChecker checker = new PayAvailabilityChecker(adapter.activity);
    		if (checker.check()) {
    			// No progress dialog is shown here; PayAsyncTask shows one only after the plugin
    			// launches.
    			new PayAsyncTask(adapter.activity, adapter.activity.actionItem, adapter.context, 
        				((PayMethod)adapter.items.get(position)).logoIndex).execute();
    		}
    		break;
    	case 2 :
    		// The dialog is stored on the activity so PayAsyncTask can dismiss it when the request
    		// ends.
    		PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", 
        	adapter.activity.getString(R.string.paying)));
    		new PayAsyncTask(adapter.activity, adapter.activity.actionItem, adapter.context, 
    				((PayMethod)adapter.items.get(position)).logoIndex).execute();
    		break;
    	}
	}
}
