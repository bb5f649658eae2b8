/*
 * Closes the dialog it is attached to on any button press; it does not keep the logistics view
 * passed to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopLogisticView;

public final class LogisticDialogDismissListener
    implements DialogInterface.OnClickListener
{
    public LogisticDialogDismissListener(WeShopLogisticView logisticView)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
