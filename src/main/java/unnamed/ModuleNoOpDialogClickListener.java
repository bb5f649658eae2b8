/*
 * Cancel button of the module download prompt: the click does nothing, and the constructor
 * argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class ModuleNoOpDialogClickListener implements DialogInterface.OnClickListener
{
    ModuleNoOpDialogClickListener(ModuleDownloadListener moduleDownloadListener)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        //NO-OP
    }
}
