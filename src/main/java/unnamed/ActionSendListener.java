package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.ActionView;

/**
 * On click, sends the first action of the given ActionData through ActionView.sendAction, passing
 * the extra value of the view's current state; only the first action is ever sent.
 */
public final class ActionSendListener implements View.OnClickListener {

	private ActionView view;
	private ActionData acd;
	
	public ActionSendListener(ActionView view,ActionData acd) {
		this.view = view;
		this.acd = acd;
	}
	
	public final void onClick(View arg0) {
		
		ActionView.sendAction(view, ActionView.getActivity(view), (ActionItem) (acd.actions
				.get(0)), ActionView.getCurrentState(view).extra);
	}
	
}
