/*
 * Handles a tap on a row's modify label. It starts BaseActivity for a result, passing the row's
 * ReceiverInfo and an ActionItem of type 200004 under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ModifyAddressClickListener implements View.OnClickListener {
    private AddressListAdapter adapter;
    private int position;
    ModifyAddressClickListener(AddressListAdapter addressListAdapter, int i) {
        this.adapter = addressListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View paramView) {
        // The dialog is shown and dismissed within this click, because startActivityForResult
        // returns without waiting for the new screen.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
        Intent localIntent = new Intent(adapter.activity, BaseActivity.class);
        // The receiver is looked up by position in the view's current address info at click time,
        // so the position must still be valid for that list.
        localIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressInfo(adapter.view).receivers.get(position));
        ActionItem actionItem = new ActionItem();
        actionItem.type = 200004;
        localIntent.putExtra("ActionItem", actionItem);
        adapter.activity.startActivityForResult(localIntent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
    }
}
