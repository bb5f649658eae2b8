/*
 * Fetches one page of list data for a CListView, 50 items at the list's current page index. A
 * failed status is posted to the UI handler as ShowTextResultRunnable, success hands over to
 * refreshList, and an exception posts ErrorDialogRunnable4.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListView;

/**
 *  请求列表数据的线程
 */
public final class LoadDataRunnable implements Runnable {
	final CListView listView;

	public LoadDataRunnable(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		// The loading flag is cleared here only on the exception path. The success and
		// failed-status paths leave it set.
		CListView.setLoading(listView, true);

		try {
			CListView.setCancelled(listView, false);

			CListView.setPageData(listView, AppLog.fetchListInfo(CListView.getActivity(listView), CListView.getRequest(
					listView), "", CListView.getPageIndex(listView), 50,
					CListView.getRequestParams(listView)));

			if (CListView.getPageData(listView).status.success == false) {
				final StatusInfo statusInfo = CListView.getPageData(listView).status;
				final String text = CListView.getPageData(listView).status.message;

				CListView.getUiHandler(listView).post(
						new ShowTextResultRunnable(this, statusInfo, text));
			} else {
				//更新数据
				CListView.refreshList(listView);
			}
		} catch (Exception e) {
			CListView.setLoading(listView, false);
			CListView.getUiHandler(listView).post(new ErrorDialogRunnable4(this, e));
		}
	}
}
