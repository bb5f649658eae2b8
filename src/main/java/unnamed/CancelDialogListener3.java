/*
 * Negative-button handler for the download prompt: it does nothing itself, and the dialog closes
 * after the press.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener3
implements DialogInterface.OnClickListener {

    CancelDialogListener3(DownloadStartListener2 downloadStartListener2) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
