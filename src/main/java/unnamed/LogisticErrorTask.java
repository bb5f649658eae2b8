/*
 * Shows the tracking result's status message on the logistics view. It reaches the view through
 * the parse task, that task's load task and the load task's click listener.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopLogisticView;

final class LogisticErrorTask
    implements Runnable
{
    private LogisticParseTask parseTask;

    LogisticErrorTask(LogisticParseTask parseTask)
    {
        this.parseTask = parseTask;
    }

    @Override
    public final void run()
    {
        WeShopLogisticView.showMessage(this.parseTask.loadTask.clickListener.logisticView, WeShopLogisticView.getActivity(this.parseTask.loadTask.clickListener.logisticView), this.parseTask.result.statusInfo.message);
    }
}
