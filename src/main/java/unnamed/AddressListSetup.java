/*
 * Runnable that wires up the address screen. The add button gets an AddAddressClickListener, and
 * the list gets a new AddressListAdapter built with the view's activity, so each run replaces any
 * earlier adapter.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

public final class AddressListSetup implements Runnable {
    final WeShopReceiverAddressMgtView view;
    public AddressListSetup(WeShopReceiverAddressMgtView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopReceiverAddressMgtView.getAddButton(this.view).setOnClickListener(new AddAddressClickListener(this));
        AddressListAdapter adapter = new AddressListAdapter(this.view, WeShopReceiverAddressMgtView.getActivity(this.view));
        WeShopReceiverAddressMgtView.getAddressListView(this.view).setAdapter(adapter);
    }
}
