/*
 * Runs on the handler that ModuleLoadRunnable posts to, and passes the failed load status, with
 * the host activity, to the module view's handleStatus.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ModulePageView;

final class ModuleResultRunnable implements Runnable
  {
    private ModuleLoadRunnable task;
    private StatusInfo result;

    ModuleResultRunnable(ModuleLoadRunnable task, StatusInfo result)
    {
      this.task = task;
      this.result = result;
    }

    @Override
    public final void run()
    {
      this.task.moduleView.handleStatus(ModulePageView.getActivity(this.task.moduleView), this.result);
    }
  }
