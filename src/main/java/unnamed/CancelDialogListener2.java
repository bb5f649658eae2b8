/*
 * Dialog button handler whose click does nothing, so choosing it only lets the AlertDialog dismiss
 * itself.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener {
    CancelDialogListener2(LogoutClickListener logoutClickListener) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
