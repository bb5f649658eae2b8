/*
 * Launches the detail's first link action from the binder's activity; the binder attaches it only
 * when that link is non-null.
 */
package unnamed;

import android.view.View;

final class FirstLinkClickListener2 implements View.OnClickListener {
	
	private WeiboDetailBinder binder;

	FirstLinkClickListener2(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(this.binder.activity, this.binder.detail.firstLink, null);
	}

}
