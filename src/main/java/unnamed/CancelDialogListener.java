/*
 * Click handler for the cancel button of the download prompt; it does nothing, so the dialog
 * simply closes.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    CancelDialogListener(DownloadStartListener downloadstartlistener)
    {
    }
}
