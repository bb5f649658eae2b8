/*
 * Opens a row when it is tapped by launching the row's default action, or its first action when
 * none is marked default. A row with no actions ignores the tap.
 */
package unnamed;

import android.view.View;

//单项点击事件
final class ItemOpenClickListener implements android.view.View.OnClickListener {
	private ListAdapter2 owner;

	private ContentItem item;

	ItemOpenClickListener(ListAdapter2 owner, ContentItem item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (item.actionItems == null || item.actionItems.size() == 0)
			return;

		// The first action is the fallback, and the loop replaces it with the first action flagged
		// isDefault.
		ActionItem actionItem = (ActionItem) item.actionItems.get(0);

		for (int i = 0; i < item.actionItems.size(); i++) {
			if (((ActionItem) item.actionItems.get(i)).isDefault) {
				actionItem = (ActionItem) item.actionItems.get(i);

				break;
			}
		}

		if (actionItem != null)
			ActionLauncher.launch(owner.activity, actionItem, null);
	}
}
