/*
 * Launches the main item's user action from the binder's activity; the binder attaches it to the
 * avatar only when the avatar URL is non-empty.
 */
package unnamed;

import android.view.View;

final class WeiboUserClickListener implements View.OnClickListener {
	
	private WeiboDetailBinder binder;
	private PageItem item;
	
	WeiboUserClickListener(WeiboDetailBinder binder, PageItem item) {
		this.binder = binder;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity, this.item.user.action, null);
	}

}
