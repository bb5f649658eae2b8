/*
 * Loads data for a CListGridView in the background. It marks the view as loading and fetches the
 * current page for the view's request into the view's result. It then posts the failure status to
 * the view's handler or calls onLoadSuccess. Any exception closes the dialog, clears the loading
 * flag and posts an ErrorDialogTask.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridView;

public final class LoadTask
  implements Runnable
{
  /**
   * Package-visible so that PostUpdateTask can reach the view.
   */
  final CListGridView gridView;

  public LoadTask(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
  }

  public final void run()
  {
    CListGridView.setLoading(this.gridView, true);
    try
    {
      CListGridView.setResult(this.gridView, AppLog.fetchListInfo(CListGridView.getHostActivity(this.gridView), CListGridView.getRequest(this.gridView), "", CListGridView.getPageIndex(this.gridView), 0, CListGridView.getLoadParam(this.gridView)));
      CListGridView.setFirstLoad(this.gridView, false);
      if (!CListGridView.getResult(this.gridView).status.success)
      {
        StatusInfo localStatusInfo = CListGridView.getResult(this.gridView).status;
        String str = CListGridView.getResult(this.gridView).status.message;
        
        CListGridView.getHandler(this.gridView).post(new PostUpdateTask(this, localStatusInfo, str));
      } else {
        CListGridView.onLoadSuccess(this.gridView);
      }
    }
    catch (Exception localException)
    {
      CListGridView.getProgressDialog(this.gridView).dismiss();
      CListGridView.setLoading(this.gridView, false);
      CListGridView.getHandler(this.gridView).post(new ErrorDialogTask(this, localException));
    }
  }
}
