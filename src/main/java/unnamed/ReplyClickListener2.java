/*
 * Opens the message history with the user given at construction. For uid 42 the action parameter
 * is "&toUID=42", passed with type 240 to a MessageHistoryTask.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopFinishView;

public final class ReplyClickListener2 implements View.OnClickListener {
	private WeShopFinishView view;
	private long uid;
	
	public ReplyClickListener2(WeShopFinishView view, long uid){
		this.view = view;
		this.uid = uid;
	}
	
	@Override
	public final void onClick(View paramView) {
		ActionItem item = new ActionItem();
		item.type = 240;
		item.actionParam = "&toUID=" + uid;
		new MessageHistoryTask(WeShopFinishView.getActivity(this.view), item, 0, null, null, null).execute();
	}
	
}
