/*
 * An ActionCallback that, on each action, passes the CListGridView's latest result to the host
 * activity's showListInfo without loading anything.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridView;

public final class GridRefreshCallback
  implements ActionCallback
{
  private CListGridView gridView;

  public GridRefreshCallback(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
  }

  @Override
  public final void onAction()
  {
    CListGridView.getHostActivity(this.gridView).showListInfo(CListGridView.getResult(this.gridView));
  }
}
