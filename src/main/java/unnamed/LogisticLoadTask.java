/*
 * Fetches tracking data on the thread that LogisticClickListener starts, for the option held by
 * that listener. It then dismisses the logistics progress dialog and posts a LogisticParseTask to
 * the view's handler, which labels the events and displays them.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopLogisticView;

final class LogisticLoadTask
    implements Runnable
{
    final LogisticClickListener clickListener;

    LogisticLoadTask(LogisticClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public final void run()
    {
        try
        {
            TrackingResult trackingResult = AppLog.getTrackingResult(WeShopLogisticView.getActivity(this.clickListener.logisticView), this.clickListener.item.url);
            WeShopLogisticView.getProgressDialog(this.clickListener.logisticView).dismiss();
            WeShopLogisticView.getHandler(this.clickListener.logisticView).post(new LogisticParseTask(this, trackingResult));
            return;
        }
        catch (Exception e)
        {
            WeShopLogisticView.getProgressDialog(this.clickListener.logisticView).dismiss();
            // On failure the dialog is still dismissed, but nothing is posted, so the list keeps
            // its previous contents.
            e.printStackTrace();
        }
    }
}
