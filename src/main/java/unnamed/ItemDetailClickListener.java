package unnamed;

import android.view.View;

final class ItemDetailClickListener implements android.view.View.OnClickListener {
	private ListAdapter2 owner;

	private ContentItem item;

	ItemDetailClickListener(ListAdapter2 owner, ContentItem item) {
		this.owner = owner;
		this.item = item;
	}

	/**
	 * Opens the item's full action list, used when two or more non-default actions exist.
	 */
	@Override
	public final void onClick(View v) {
		ActionLauncher.showActions(owner.activity, item.actionItems, null);
	}
}
