/*
 * Close-button handler for the JavaScript alert dialog; it does nothing, and the AlertDialog
 * closes itself.
 */
package unnamed;

import android.content.DialogInterface;

final class NoopDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    NoopDialogListener(FileChooserChromeClient filechooserchromeclient)
    {
    }
}
