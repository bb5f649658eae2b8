/*
 * Fetches a commodity detail page and hands the outcome back to the view it was built with. The
 * run method first claims a load-started flag on that view; while the flag is set, a later run
 * does nothing. The fetched page is stored as the view's result. A failed status is posted to the
 * view's UI handler as a DetailLoadRunnable, and the flag stays set on that path. Success fills
 * the UI and dismisses the progress dialog. An exception clears the flag, dismisses the dialog and
 * posts a LoadErrorRunnable.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

/**
 * The Class DetailPageLoadTask.
 */
public final class DetailPageLoadTask implements Runnable{
	
	/** The detail view. */
	final CommodityDetailPageView detailView;
	
	/**
	 * Instantiates a new detail page load task.
	 *
	 * @param detailView the detail view
	 */
	public DetailPageLoadTask(final CommodityDetailPageView detailView){
    	
    	this.detailView = detailView;
    	
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run() {
		//已经开始加载时不再重复加载
		if(!CommodityDetailPageView.isLoadStarted(this.detailView)){
		  // The flag is set before the fetch, so any later run returns without loading for as long
		  // as it stays set.
		  CommodityDetailPageView.setLoadStarted(this.detailView, true);
		  AppLog.log("ZhuiDebug", "StartLoadingHtml");
		  try {
			// The request info supplies zid, actionId and actionParam, and the other arguments are
			// fixed. The result is stored on the view because the steps below and other callbacks
			// read it from there.
			CommodityDetailPageView.setResult(this.detailView, AppLog.fetchHtmlInfo(CommodityDetailPageView.getBaseActivity(this.detailView),CommodityDetailPageView.getRequestInfo(this.detailView).zid,
					CommodityDetailPageView.getRequestInfo(this.detailView).actionId, "", CommodityDetailPageView.getRequestInfo(this.detailView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getRequestInfo(this.detailView), true));
			AppLog.log("ZhuiDebug", "EndLoadingHtml");
		    if(!CommodityDetailPageView.getResult(this.detailView).status.success){
		    	final StatusInfo status = CommodityDetailPageView.getResult(this.detailView).status;
				  // The status is captured into a local and passed to the runnable posted on the
				  // UI handler, so the failure is reported through that handler.
				  CommodityDetailPageView.getUiHandler(this.detailView).post(new DetailLoadRunnable(this, status));
			}else{
			
			// Only on success is the result's detail commodity passed to setUI, and the progress
			// dialog is dismissed after it.
			this.detailView.setUI(CommodityDetailPageView.getBaseActivity(this.detailView), CommodityDetailPageView.getResult(this.detailView).detail.commodity);
			CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
		  }
		  } catch (Exception e) {
			// Clearing the flag here is what lets a later run try the load again after an
			// exception.
			CommodityDetailPageView.setLoadStarted(this.detailView, false);
			CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
			CommodityDetailPageView.getUiHandler(this.detailView).post(new LoadErrorRunnable(this, e));
		  }
		}
	}

}
