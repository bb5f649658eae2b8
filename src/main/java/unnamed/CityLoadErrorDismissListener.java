/*
 * Button listener for CityLoadTask's error dialogs, which appear for a failed status or an
 * exception; it only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class CityLoadErrorDismissListener implements DialogInterface.OnClickListener {
    CityLoadErrorDismissListener(CityLoadTask cityListAdapter) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
