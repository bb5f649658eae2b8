/*
 * Button listener for the dialog AddressLoadTask shows on a failed load; it only dismisses the
 * dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class DialogDismissListener7 implements DialogInterface.OnClickListener {
    DialogDismissListener7(AddressLoadTask asynResponseDataLoader) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
