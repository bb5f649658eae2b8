/*
 * Posted by PageLoadTask2 when a load fails; it shows the failed status on the view's activity.
 */
package unnamed;

final class PageResultTask implements Runnable {
    private PageLoadTask2 task;
    private StatusInfo result;

    PageResultTask(PageLoadTask2 task, StatusInfo result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        this.task.view.showStatus(this.task.view.activity, this.result);
    }
}
