/*
 * Handles a tap on the address screen's add button. It starts BaseActivity for a result with an
 * ActionItem of type 211 and with IsModify and IsFirst both false, under request code 60234, which
 * is the same code ModifyAddressClickListener uses.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

final class AddAddressClickListener implements View.OnClickListener {
    private AddressListSetup owner;
    AddAddressClickListener(AddressListSetup view) {
        this.owner = view;
    }

    @Override
    public final void onClick(View paramView) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).show();
        Intent localIntent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.owner.view), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.type = 211;
        localIntent.putExtra("IsModify", false);
        localIntent.putExtra("IsFirst", false);
        localIntent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressMgtView.getActivity(this.owner.view).startActivityForResult(localIntent, 60234);
        // startActivityForResult returns without waiting for the new screen, so the dialog shown
        // above is dismissed within the same click.
        WeShopReceiverAddressMgtView.getProgressDialog(this.owner.view).dismiss();
    }
}
