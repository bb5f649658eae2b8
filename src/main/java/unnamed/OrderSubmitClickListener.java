/*
 * On click, with no saved address it opens the add-address screen as a first entry; otherwise it
 * loads the saved addresses in ReceiverSelectTask. Both paths launch under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;

public final class OrderSubmitClickListener implements View.OnClickListener{
	final WeShopOrderSubmitView view ;
	
	public OrderSubmitClickListener(WeShopOrderSubmitView view) {
		this.view = view ;
	}

	@Override
	public final void onClick(View view) {
		WeShopOrderSubmitView.getProgressDialog(this.view).show();
		// With no address, action type 211 with IsModify false and IsFirst true opens the add
		// screen directly on the UI thread, so the dialog is dismissed here rather than by a task.
		if(!WeShopOrderSubmitView.getAddressState(this.view).hasAddress){
			Intent intent = new Intent(WeShopOrderSubmitView.getActivity(this.view), BaseActivity.class);
			intent.putExtra("IsModify", false);
			intent.putExtra("IsFirst", true);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 211;
       		intent.putExtra("ActionItem", actionItem);
       		WeShopOrderSubmitView.getActivity(this.view).startActivityForResult(intent, 60234);
   			WeShopOrderSubmitView.getProgressDialog(this.view).dismiss();
		}
		else{
			new Thread(new ReceiverSelectTask(this)).start();
		}
	}
}
