/*
 * Close button handler for CartLoadTask's failure dialog; it dismisses the dialog and ignores its
 * constructor argument.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener3
        implements DialogInterface.OnClickListener
{
    DialogDismissListener3(CartLoadTask paramCartLoadTask)
    {
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        paramDialogInterface.dismiss();
    }
}
