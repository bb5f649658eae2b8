/*
 * Closes the dialog it is attached to on any button press; it does not keep the order view passed
 * to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopMyOrderView;

public final class OrderDialogDismissListener
    implements DialogInterface.OnClickListener
{
    public OrderDialogDismissListener(WeShopMyOrderView orderView)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
