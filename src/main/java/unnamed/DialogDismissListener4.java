/*
 * Dialog button listener that closes the dialog on any button. The list view passed to the
 * constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;

public final class DialogDismissListener4 implements DialogInterface.OnClickListener {
    public DialogDismissListener4(WeShopMessageLastListView listView) {}

    @Override
    public final void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
