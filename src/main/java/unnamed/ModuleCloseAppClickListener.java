/*
 * Handles the close-app button of the module load error dialog by finishing the activity that
 * hosts the failed module page view.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.ModulePageView;

final class ModuleCloseAppClickListener implements DialogInterface.OnClickListener
{
    private ModuleErrorDialogRunnable errorDialog;

    ModuleCloseAppClickListener(ModuleErrorDialogRunnable errorDialog)
    {
        this.errorDialog = errorDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        ModulePageView.getActivity(this.errorDialog.task.moduleView).finish();
    }
}
