/*
 * Fetches one page for the grid view, meant to run on its own thread, and routes the result. A
 * failed status is posted to the view's handler as ShowPageRunnable, and a success goes to
 * showLoadedData. An exception dismisses progress, clears loading and posts ErrorDialogRunnable3.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

public final class LoadDataTask implements Runnable {
	final CListGridImgTxtView view;

	public LoadDataTask(CListGridImgTxtView view2) {
		this.view = view2;
	}

	@Override
	public final void run() {
		// Loading is raised before the fetch and cleared here only on the exception path.
		CListGridImgTxtView.setLoading(view, true);
		try {
			CListGridImgTxtView.setPageData(view, AppLog.fetchListInfo(CListGridImgTxtView.getActivity(view),
					CListGridImgTxtView.getRequest(view), "", CListGridImgTxtView.getPageNumber(view),
					0, CListGridImgTxtView.getQueryParams(view)));
			// The refresh flag is cleared only after a fetch returns, whether or not its status
			// reports success.
			CListGridImgTxtView.setRefresh(view, false);
			StatusInfo ti = CListGridImgTxtView.getPageData(view).status;
			String msg = CListGridImgTxtView.getPageData(view).status.message;

			if (!ti.success) {
				CListGridImgTxtView.getHandler(view).post(new ShowPageRunnable(this, ti,
						msg));
			} else {
				CListGridImgTxtView.showLoadedData(view);
			}

		} catch (Exception e) {
			CListGridImgTxtView.getProgressDialog(view).dismiss();
			CListGridImgTxtView.setLoading(view, false);
			CListGridImgTxtView.getHandler(view).post(new ErrorDialogRunnable3(this, e));
			return;
		}

	}
}
