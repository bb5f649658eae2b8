/*
 * Returns the tapped row's ReceiverInfo to whoever started this activity: it puts the info in an
 * intent, sets result code 10002 and finishes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class SelectAddressClickListener implements View.OnClickListener {
    private AddressListAdapter adapter;
    private int position;
    SelectAddressClickListener(AddressListAdapter addressListAdapter, int i) {
        this.adapter = addressListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).show();
        Intent localIntent = new Intent();
        localIntent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getAddressInfo(adapter.view).receivers.get(position));
        adapter.activity.setResult(10002, localIntent);
        adapter.activity.finish();
        // finish only schedules the activity to close, so the dialog shown above is still open
        // here and is dismissed last.
        WeShopReceiverAddressMgtView.getProgressDialog(adapter.view).dismiss();
    }
}
