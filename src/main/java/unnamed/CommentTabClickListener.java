/*
 * WeiboDetailBinder attaches this to the forward tab. Unless list mode is already 2, it shows the
 * progress dialog and posts CommentTabSwitchTask to the view's handler after 500 ms.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

final class CommentTabClickListener implements View.OnClickListener {
	
	final WeiboDetailBinder binder;

	CommentTabClickListener(WeiboDetailBinder binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View v) {
		if (WeiboDetailPageView.listModeOf(this.binder.pageView) != 2) {
			WeiboDetailPageView.progressDialogOf(this.binder.pageView).show();
			
			WeiboDetailPageView.handlerOf(this.binder.pageView).postDelayed((Runnable) new CommentTabSwitchTask(this), 500);
		}
	}

}
