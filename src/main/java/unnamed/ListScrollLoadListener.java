/*
 * Loads the next page of a CListView when the user scrolls to its end, running the view's load
 * task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListView;

/*
 * 加载下一页的回调
 */
public final class ListScrollLoadListener implements
		ScrollListener {

	private CListView listView;

	public ListScrollLoadListener(final CListView listView) {

		this.listView = listView;

	}

	/**
	 * 到底部时开始加载下一页
	 */
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {

		// try to load more if the view is at the bottom
		if ((visibleItemCount < totalItemCount)
				&& ((firstVisibleItem != CListView.getLastFirstVisible(this.listView)) && (
				(firstVisibleItem + visibleItemCount) == totalItemCount))) {
			// The end counts only when the list overflows the screen: for example, first item 10
			// plus 5 visible equals a total of 15. Storing 10 stops repeated events at that
			// position from loading again.
			CListView.setLastFirstVisible(this.listView, firstVisibleItem);
			// A load starts only while the page index is below the page count and no load is
			// running.
			if (CListView.getPageIndex(this.listView) < CListView.getPageCount(this.listView)&& !CListView.isLoading(this.listView)) {
				CListView.setRefresh(this.listView, false);

				CListView.nextPage(this.listView);

				CListView.getProgressView(this.listView).setVisibility(
						View.VISIBLE);
				final Thread thread = new Thread(
						CListView.getLoadTask(this.listView));
				thread.start();

			}

		}

	}

}
