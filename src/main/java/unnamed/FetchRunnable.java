/*
 * Loads the form, dismisses the progress dialog and then branches. On success it builds the form.
 * On a failed status it posts the status display, and on an exception it posts an error dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ActionView;

public final class FetchRunnable implements Runnable{
    final ActionView actionView;
    
	public FetchRunnable(ActionView actionView){
		this.actionView = actionView;
	}
	
	@Override
	public void run() {
		try {
			ActionView.setForm(actionView,AppLog.loadForm(ActionView.getActivity(actionView),ActionView.getAction(actionView).zid,ActionView.getAction(actionView).actionId,ActionView.getAction(actionView).sourceId,ActionView.getAction(actionView).appendString,ActionView.getAction(actionView), false));
			// The dialog is dismissed on each path, including the catch path.
			ActionView.getProgressDialog(actionView).dismiss();
			
			if(!ActionView.getForm(actionView).status.success){
				final StatusInfo st = ActionView.getForm(actionView).status;
                // A failed server status is shown through SuccessRunnable, which also marks the
                // view loaded.
                actionView.handler.post(new SuccessRunnable(this, st));
			}
			else{
				// The form is built here and not through the handler.
				ActionView.buildForm(actionView);
				ActionView.setLoaded(actionView,true);
			}
		} catch (Exception e) {
			ActionView.getProgressDialog(actionView).dismiss();
			actionView.handler.post(new ErrorDialogRunnable(this, e));
		}
	}

}
