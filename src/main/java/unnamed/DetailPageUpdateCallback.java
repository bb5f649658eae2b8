package unnamed;

import com.dangdang.shop.client2496416.view.CommodityDetailPageView;

/**
 * The Class DetailPageUpdateCallback.
 */
public final class DetailPageUpdateCallback implements Callback{
	
	/** The detail view. */
	private CommodityDetailPageView detailView;
	
	/**
	 * Instantiates a new detail page update callback.
	 *
	 * @param detailView the detail view
	 */
	public DetailPageUpdateCallback(CommodityDetailPageView detailView){
    	
    	this.detailView = detailView;
    	
    }

	/* (non-Javadoc)
	 * @see Callback#onCallback()
	 */
	@Override
	public void onCallback() {

		// Reloads the detail view with the activity it already holds, so the callback needs no
		// context of its own.
		CommodityDetailPageView.reload(this.detailView, CommodityDetailPageView.getBaseActivity(this.detailView));
		
	}

}
