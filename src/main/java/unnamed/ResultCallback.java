/*
 * Reacts to an order-result code. Only code 4 sets the finish activity's result to 1, and every
 * other code is ignored.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopFinishView;

public final class ResultCallback implements CereateOrderResultCallback {
	private WeShopFinishView view;
	
	public ResultCallback(WeShopFinishView view){
		this.view = view;
	}
	
	@Override
	public final void onResultCode(int resultCode) {
		if(resultCode == 4){
			WeShopFinishView.getActivity(this.view).setResult(1);			
		}
	}

	
}
