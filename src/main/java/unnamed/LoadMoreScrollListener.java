/*
 * Watches a CListGridView's scrolling. Once the last item shows, it requests the next page on a
 * new thread, unless all pages are loaded or a load is already running.
 */
package unnamed;

import android.widget.AbsListView;

import com.dangdang.shop.client2496416.view.CListGridView;

public final class LoadMoreScrollListener
  implements AbsListView.OnScrollListener
{
  private CListGridView gridView;

  public LoadMoreScrollListener(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
  }

  public final void onScroll(AbsListView paramAbsListView, int paramInt1, int paramInt2, int paramInt3)
  {
    // load the next page once the end of the list is reached
    if ((paramInt2 < paramInt3) && (paramInt1 + paramInt2 == paramInt3) && (paramInt1 != CListGridView.getLastFirstVisible(this.gridView)))
    {
      // Recording the first visible position keeps repeated callbacks at the same spot from
      // loading again. For example, with 20 items and 8 shown, a first visible position of 12
      // fires only once.
      CListGridView.setLastFirstVisible(this.gridView, paramInt1);

      if ((CListGridView.getPageIndex(this.gridView) < CListGridView.getPageCount(this.gridView)) && (!CListGridView.isLoading(this.gridView)))
      {
        // DataUpdateTask clears the loaded lists only when this flag is set, so with false the
        // next page is appended.
        CListGridView.setClearOnLoad(this.gridView, false);
        CListGridView.nextPage(this.gridView);
        CListGridView.getProgressDialog(this.gridView).show();
        new Thread(CListGridView.getLoadRunnable(this.gridView)).start();
      }
    }
  }

  public final void onScrollStateChanged(AbsListView paramAbsListView, int paramInt)
  {
  }
}
