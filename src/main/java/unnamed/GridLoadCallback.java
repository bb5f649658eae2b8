/*
 * A Callback that, when invoked, starts loading its CListGridView through CListGridView.startLoad.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridView;

public final class GridLoadCallback
  implements Callback
{
  private CListGridView gridView;

  public GridLoadCallback(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
  }

  @Override
  public final void onCallback()
  {
    CListGridView.startLoad(this.gridView);
  }
}
