/*
 * Holds the five text views of one address row, so AddressListAdapter looks them up once per
 * inflated row.
 */
package unnamed;

import android.widget.TextView;

import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;

public final class AddressViewHolder {
    TextView useView;
    TextView modifyView;
    TextView detailView;
    TextView receiverView;
    TextView defaultView;
    AddressViewHolder(WeShopReceiverAddressMgtView view) {
    }
}
