/*
 * Runnable that makes the task's count view visible and writes the task's result count into it as
 * text.
 */
package unnamed;

import android.view.View;

final class OrderCountUpdater
    implements Runnable
{

    public final void run()
    {
        task.countView.setVisibility(View.VISIBLE);
        task.countView.setText("" + task.result.count);
    }

    OrderCountUpdater(OrderCountTask ordercounttask)
    {
        super();
        task = ordercounttask;
    }

    private OrderCountTask task;
}
