/*
 * Loads the next page of comments when the list is scrolled to its end. The list must be longer
 * than what is visible and its last item must be shown. firstItem must also differ from the value
 * that last triggered a load, so one scroll position loads only once.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopCommentListView;

public final class CommentListScrollListener implements ScrollListener {

	private WeShopCommentListView commentListView;

	public CommentListScrollListener(
			WeShopCommentListView weShopCommentListView) {
		this.commentListView = weShopCommentListView;
	}

	@Override
	public final void onScroll(int firstItem, int visibleCount, int totalItems) {
		if ((visibleCount < totalItems)
				&& (firstItem + visibleCount == totalItems)
				&& (firstItem != WeShopCommentListView.getLastFirstItem(commentListView))) {
			WeShopCommentListView.setLastFirstItem(commentListView, firstItem);
			// A page is requested only while page < pageCount and no load is running. The loading
			// view is shown before the task starts on a new thread.
			if ((WeShopCommentListView.getPage(commentListView) < WeShopCommentListView.getPageCount(commentListView))
					&& (!WeShopCommentListView.isLoading(commentListView))) {
				WeShopCommentListView.increasePage(commentListView);
				WeShopCommentListView.getLoadingView(commentListView)
						.setVisibility(View.VISIBLE);
				new Thread(WeShopCommentListView.getLoadTask(commentListView))
						.start();
			}
		}
	}
}
