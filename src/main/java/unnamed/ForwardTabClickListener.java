/*
 * WeiboDetailBinder attaches this to the comment tab. Unless list mode is already 1, it shows the
 * progress dialog and posts ForwardTabSwitchTask to the view's handler after 500 ms.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

final class ForwardTabClickListener implements View.OnClickListener {
	
	final WeiboDetailBinder binder;

	ForwardTabClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.listModeOf(this.binder.pageView) != 1) {
			WeiboDetailPageView.progressDialogOf(this.binder.pageView).show();
			
			WeiboDetailPageView.handlerOf(this.binder.pageView).postDelayed((Runnable) new ForwardTabSwitchTask(this), 500);
		}
	}

}
