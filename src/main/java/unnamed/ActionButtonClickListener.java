/*
 * Forwards a click on one action button to ActionView.performAction, passing the clicked view's
 * context, the action item and the form's entry list.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.ActionView;

import java.util.ArrayList;

final class ActionButtonClickListener implements View.OnClickListener {
	private ButtonBuilderRunnable owner;
	private ActionItem entry;
	private ArrayList list;
	
	ActionButtonClickListener(ButtonBuilderRunnable owner, ActionItem entry, ArrayList list) {
		this.owner = owner;
		this.entry = entry;
		this.list  = list;
	}

	public void onClick(View view) {

		ActionView.performAction(owner.actionView, view.getContext(), entry, list);
	}
}
