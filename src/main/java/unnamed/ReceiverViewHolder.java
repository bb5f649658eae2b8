/*
 * Caches a receiver row's five text views for OrderDetailAdapter to refill.
 */
package unnamed;

import android.widget.TextView;

final class ReceiverViewHolder {
    TextView name;
    TextView tel;
    TextView address;
    TextView createTime;
    TextView orderNumber;

    ReceiverViewHolder(OrderDetailAdapter adapter) {
    }
}
