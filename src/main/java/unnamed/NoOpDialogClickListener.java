/*
 * Cancel button of the inner web view's download prompt: the click does nothing, and the
 * constructor argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
    NoOpDialogClickListener(InnerWebDownloadListener innerWebDownloadListener)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        //no-op
    }
}
