/*
 * Launches the main item's user action from the binder's activity; the binder attaches it to the
 * name view only when that name is non-empty.
 */
package unnamed;

import android.view.View;

final class WeiboNameClickListener implements View.OnClickListener {
	
	private WeiboDetailBinder binder;
	private PageItem item;
	
	WeiboNameClickListener(WeiboDetailBinder binder, PageItem bPageItem) {
		this.binder = binder;
		item = bPageItem;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity, this.item.user.action, null);
	}

}
