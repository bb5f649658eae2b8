package unnamed;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

/**
 * The Class DetailPageRefreshCallback.
 */
public final class DetailPageRefreshCallback implements ActionCallback{
	
	/** The detail view. */
	private CommodityDetailPageView detailView;
	
	/**
	 * Instantiates a new detail page refresh callback.
	 *
	 * @param detailView the detail view
	 */
	public DetailPageRefreshCallback(CommodityDetailPageView detailView){
		
		this.detailView = detailView;
		
	}

	/* (non-Javadoc)
	 * @see ActionCallback#onAction()
	 */
	@Override
	public void onAction() {
		
		// Passes whatever result the detail view last stored back to its activity.
		// DetailPageLoadTask is what stores that result.
		CommodityDetailPageView.getBaseActivity(this.detailView).showHtmlInfo(CommodityDetailPageView.getResult(this.detailView));
		
	}

}
