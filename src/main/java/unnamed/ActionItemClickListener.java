/*
 * Handles a choice in a dialog list whose first entries match finfo.actions one for one. Those
 * entries launch the matching action. The entry right after them starts a background reload,
 * unless noRetry is set. The last entry finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.ActionView;

public final class ActionItemClickListener implements DialogInterface.OnClickListener {

	private ActionView activity;
	private StatusInfo finfo;
	private CharSequence[] items;
	
	public ActionItemClickListener(ActionView view,StatusInfo finfo,CharSequence[] items){
		this.activity = view;
		this.finfo = finfo;
		this.items = items;
	}
	
	public final void onClick(DialogInterface dialog, int item) {
		
		
		if (item < finfo.actions.size()) {
			ActionLauncher.launch(ActionView.getActivity(activity), (ActionItem) (finfo.actions.get(item)), null);
			return;
		}

		// Example: with 3 actions and retry allowed, index 3 shows the progress dialog and runs
		// the reload runnable on a new thread.
		if (item == finfo.actions.size() && !finfo.noRetry) {
			
			ActionView.getProgressDialog(activity).show();
			new Thread(ActionView.getReloadRunnable(activity)).start();
			
			return;
		}
		
		// When noRetry is set, index actions.size() falls through to here, so it exits the app
		// only if it is also the last entry.
		if (item == items.length - 1) {//退出程序
			ActionView.getActivity(activity).finish();
			return;
		}
	}
}
