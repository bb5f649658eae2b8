/*
 * Launches the forwarded item's user action from the binder's activity; the binder attaches it to
 * the forwarded name only when that name is non-empty.
 */
package unnamed;

import android.view.View;

final class ForwardNameClickListener implements View.OnClickListener {
	
	private WeiboDetailBinder binder;
	private PageItem item;
	
	ForwardNameClickListener(WeiboDetailBinder binder, PageItem forwardItem) {
		this.binder = binder;
		item = forwardItem;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(binder.activity, this.item.user.action, null);
	}

}
