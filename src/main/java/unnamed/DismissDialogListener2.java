/*
 * Dialog button listener that only dismisses the dialog it is called for. The detail view passed
 * to the constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(WeShopDetailPageView detailView) {
    }

    public final void onClick(DialogInterface dialog, int paramInt) {
        dialog.dismiss();
    }
}
