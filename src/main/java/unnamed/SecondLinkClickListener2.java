package unnamed;

import android.view.View;

/**
 * Launches detail.secondLink. It is attached only when that link is non-null.
 */
final class SecondLinkClickListener2 implements View.OnClickListener {
	
	private WeiboDetailBinder binder;

	SecondLinkClickListener2(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		ActionLauncher.launch(this.binder.activity, this.binder.detail.secondLink, null);
	}

}
