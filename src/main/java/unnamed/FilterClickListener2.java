/*
 * Opens the order list from the finish view by running a MyOrderTask with an action item of type
 * 232 and the parameter "FilterType=0".
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopFinishView;

public final class FilterClickListener2 implements View.OnClickListener {
	private WeShopFinishView view;
	
	public FilterClickListener2(WeShopFinishView view){
		this.view = view;
	}
	
	@Override
	public final void onClick(View paramView) {
		ActionItem item = new ActionItem();
		item.type = 232;
		item.actionParam = "FilterType=0";
		new MyOrderTask(WeShopFinishView.getActivity(this.view), item, 1, null, null, null).execute();
	}
	
}
