/*
 * Fetches freight info on a worker thread for the order's item, shop, chosen address id and
 * shipping type. It then passes the result to OrderAddressLoadCallback through the order view's
 * handler.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

final class OrderAddressLoadTask implements Runnable {
	final ReceiverResultListener resultListener ;
	
	OrderAddressLoadTask(ReceiverResultListener listener) {
		resultListener = listener ;
	}

	@Override
	public final void run() {
		try{
			FreightInfo freightInfo = AppLog.loadFreightInfo(WeShopOrderSubmitView.getActivity(resultListener.view), WeShopOrderSubmitView.getProduct(resultListener.view).itemId, 
	        		WeShopOrderSubmitView.getAddressId(resultListener.view), WeShopOrderSubmitView.getShippingType(resultListener.view), WeShopOrderSubmitView.getProduct(resultListener.view).shopId);
	    	WeShopOrderSubmitView.getHandler(resultListener.view).post(new OrderAddressLoadCallback(this, freightInfo));
		}
		catch(Exception e){
			// A thrown error is only logged and nothing is posted, so the screen keeps its
			// previous freight and total.
			e.printStackTrace();
		}
	}
}
