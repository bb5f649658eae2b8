/*
 * Clicking a see-more row shows the detail view's progress dialog and runs the view's load-more
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

final class LoadMoreClickListener implements View.OnClickListener {
	
	private WeiboCommentAdapter adapter;

	LoadMoreClickListener(WeiboCommentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		WeiboDetailPageView.progressDialogOf(adapter.pageView).show();
		new Thread(WeiboDetailPageView.loadMoreTaskOf(adapter.pageView)).start();
	}

}
