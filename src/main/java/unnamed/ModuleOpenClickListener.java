/*
 * Click handler for a module item that launches the first action marked isDefault, or the first
 * action if none is marked. With several actions it passes an InnerItem wrapping the item to
 * ActionLauncher; with exactly one it passes null. A null or empty action list does nothing.
 */
package unnamed;

import android.view.View;

final class ModuleOpenClickListener implements View.OnClickListener {
	private WeiboWallAdapter holder;

	private ModuleItem item;

	ModuleOpenClickListener(final WeiboWallAdapter holder,
			final ModuleItem item) {
		this.holder = holder;
		this.item = item;
	}

	@Override
	public final void onClick(final View view) {
		if (item.actions != null && item.actions.size() > 0) {
			ActionItem selectedAction = item.actions.get(0);
			for (int i = 0; i < item.actions.size(); ++i) {
				if (item.actions.get(i).isDefault) {
					selectedAction = item.actions.get(i);
					break;
				}
			}
			if (item.actions.size() > 1) {
				final InnerItem inner = new InnerItem(true, null, item);
				ActionLauncher.launch(holder.context,
						selectedAction, inner);
			} else if (item.actions.size() == 1 && selectedAction != null) {
				ActionLauncher.launch(holder.context,
						selectedAction, null);
			}
		}
	}
}
