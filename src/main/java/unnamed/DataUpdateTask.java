/*
 * Merges a finished page load into a CListGridView. It can first clear the accumulated items, then
 * updates the page info and appends the result's content items or, only when there are none, its
 * list items, and binds them to the grid. Page 1 installs a fresh adapter, while later pages point
 * the current adapter at the grown list. It ends by clearing the loading flag, passing the result
 * to the host activity and closing the progress dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridView;

import java.util.Iterator;

public final class DataUpdateTask
  implements Runnable
{
  /**
   * The view whose accumulated lists, last result and grid this task updates.
   */
  private CListGridView gridView;

  public DataUpdateTask(CListGridView paramCListGridView)
  {
    this.gridView = paramCListGridView;
  }

  public final void run()
  {
    // A reload sets clearOnLoad, so both lists are emptied before anything else, and the size test
    // below then sees empty lists.
    if (CListGridView.isClearOnLoad(this.gridView))
    {
      CListGridView.getContentItems(this.gridView).clear();
      CListGridView.getListItems(this.gridView).clear();
    }

    // Empty lists mean this is the first data shown, so showPageInfo is used; otherwise
    // updatePageInfo refreshes the existing info. Right after a clear, for example, the
    // showPageInfo branch runs.
    if ((CListGridView.getContentItems(this.gridView).size() > 0) || (CListGridView.getListItems(this.gridView).size() > 0))
    {
      CListGridView.updatePageInfo(this.gridView, CListGridView.getResult(this.gridView).pageInfo);
    }
    else
    {
      this.gridView.showPageInfo(CListGridView.getResult(this.gridView).pageInfo);
    }

    // Content items take precedence: list items are appended only when the result has no content
    // items.
    if (CListGridView.getResult(this.gridView).contentItems.size() > 0)
    {
      Iterator localIterator1 = CListGridView.getResult(this.gridView).contentItems.iterator();

      while (localIterator1.hasNext())
      {
        ContentItem localContentItem = (ContentItem)localIterator1.next();
        CListGridView.getContentItems(this.gridView).add(localContentItem);
      }

      // later pages reuse the existing adapter
      if (CListGridView.getPageIndex(this.gridView) > 1)
        try
        {
          // The adapter's items are replaced with the whole accumulated list before
          // notifyDataSetChanged, so it redraws every page loaded so far.
          GridItemAdapter localContentAdapter = (GridItemAdapter)CListGridView.getGridView(this.gridView).getAdapter();
          localContentAdapter.items = CListGridView.getContentItems(this.gridView);
          localContentAdapter.notifyDataSetChanged();
        } catch (Exception localException1) {
        }
      else
        CListGridView.getGridView(this.gridView).setAdapter(new GridItemAdapter(this.gridView, CListGridView.getHostActivity(this.gridView)));
    }
    else if (CListGridView.getResult(this.gridView).listItems.size() > 0)
    {
      Iterator localIterator2 = CListGridView.getResult(this.gridView).listItems.iterator();

      while (localIterator2.hasNext())
      {
        ListItem localListItem = (ListItem)localIterator2.next();
        CListGridView.getListItems(this.gridView).add(localListItem);
      }

      // Same split as for content items: a later page updates the GridImageAdapter2 in place, and
      // page 1 installs a new one.
      if (CListGridView.getPageIndex(this.gridView) > 1)
        try
        {
          GridImageAdapter2 localListAdapter = (GridImageAdapter2)CListGridView.getGridView(this.gridView).getAdapter();
          localListAdapter.items = CListGridView.getListItems(this.gridView);
          localListAdapter.notifyDataSetChanged();
        }
        catch (Exception localException2)
        {
        }
      else {
        CListGridView.getGridView(this.gridView).setAdapter(new GridImageAdapter2(this.gridView, CListGridView.getHostActivity(this.gridView)));
      }
    }

    // Runs whether or not the result had items, so an empty page still ends the load and closes
    // the dialog.
    CListGridView.setLoading(this.gridView, false);
    CListGridView.getHostActivity(this.gridView).showListInfo(CListGridView.getResult(this.gridView));
    CListGridView.getProgressDialog(this.gridView).dismiss();
  }
}
