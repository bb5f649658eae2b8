/*
 * Loads the next page of the image-and-text grid from onScroll; scroll state changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

public final class GridScrollListener implements AbsListView.OnScrollListener
{
	private CListGridImgTxtView grid;
	
	public GridScrollListener(CListGridImgTxtView view)
	{
		this.grid = view;
	}
	
	// Loads the next page once the end of the list is reached
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
	    	int visibleItemCount, int totalItemCount)
	{
		// All five tests must hold. The list must be longer than the screen, the last item must be
		// visible, the first visible position must differ from the one that last triggered a load,
		// a page must remain, and no load may be running. For example, with 20 items and 8
		// visible, first position 12 gives 12 + 8 = 20 and triggers once; later callbacks at 12 do
		// not.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.grid)
				&& CListGridImgTxtView.getPageNumber(this.grid) < CListGridImgTxtView.getPageCount(this.grid)
				&& !CListGridImgTxtView.isLoading(this.grid))
		{
			// The position is recorded and clear-on-load is turned off so the new page is added to
			// the list. The page number advances before the load thread starts.
			CListGridImgTxtView.setLastFirstVisible(this.grid, firstVisibleItem);
			CListGridImgTxtView.setClearOnLoad(this.grid, false);
			
			CListGridImgTxtView.nextPage(this.grid);
			CListGridImgTxtView.getProgressDialog(this.grid).show();
		    new Thread(CListGridImgTxtView.getLoadTask(this.grid)).start();
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		
	}
}
