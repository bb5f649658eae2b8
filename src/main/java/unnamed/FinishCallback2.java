/*
 * Sets result code 1 on the finish view's activity when onFinish is called, so the starter sees
 * that code once the activity closes.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopFinishView;

public final class FinishCallback2 implements AlipayFinishCallback {
	private WeShopFinishView view;
	
	public FinishCallback2(WeShopFinishView view){
		this.view = view;
	}
	
	@Override
	public final void onFinish() {
		WeShopFinishView.getActivity(this.view).setResult(1);
	}
	
}
