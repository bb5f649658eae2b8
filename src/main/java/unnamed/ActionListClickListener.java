/*
 * A dialog click listener that launches the action at the clicked index, with the owner activity
 * as context and no inner item.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.List;

/** A choice in a list of actions launches that action. */
public final class ActionListClickListener implements DialogInterface.OnClickListener {
	private final Activity owner;
	private final List actions;

	public ActionListClickListener(Activity owner, List actions) {
		this.owner = owner;
		this.actions = actions;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index at or past the end of the list does nothing, for example an extra entry
		// appended after the actions.
		if (which < actions.size()) {
			ActionLauncher.launch(owner, (ActionItem) actions.get(which), null);
		}
	}
}
