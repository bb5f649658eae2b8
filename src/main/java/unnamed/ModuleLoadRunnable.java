/*
 * Fetches a module page and routes the outcome to the UI through the view's handler. A failed
 * status is posted to ModuleResultRunnable, and success goes to onLoaded and closes the progress
 * dialog. Any exception clears the loading flag, closes the dialog and posts an error dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ModulePageView;

public final class ModuleLoadRunnable implements Runnable
{
    final ModulePageView moduleView;

    public ModuleLoadRunnable(ModulePageView moduleView)
    {
        this.moduleView = moduleView;
    }

    @Override
    public final void run()
    {
        try
        {
            // The loading flag stops a second run from fetching while one is in progress; if it is
            // already set, nothing happens.
            if (!(ModulePageView.isLoading(this.moduleView)))
            {
                ModulePageView.setLoading(this.moduleView, true);
                ModulePageView.setStatus(this.moduleView, AppLog.fetchModulePage(ModulePageView.getActivity(this.moduleView), ModulePageView.getModuleId(this.moduleView), ModulePageView.getParams(this.moduleView)));

                // On a failed status this method neither clears the loading flag nor dismisses the
                // progress dialog.
                if (!(ModulePageView.getPageData(this.moduleView).status.success))
                {
                    StatusInfo result = ModulePageView.getPageData(this.moduleView).status;
                    ModulePageView.getHandler(this.moduleView).post(new ModuleResultRunnable(this, result));
                }
                else
                {
                    ModulePageView.onLoaded(this.moduleView);
                    ModulePageView.getProgressDialog(this.moduleView).dismiss();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ModulePageView.setLoading(this.moduleView, false);
            ModulePageView.getProgressDialog(this.moduleView).dismiss();
            ModulePageView.getHandler(this.moduleView).post(new ModuleErrorDialogRunnable(this, e));
        }
    }
}
