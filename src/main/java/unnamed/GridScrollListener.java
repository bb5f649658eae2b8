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
		// Requires more items than fit on screen, the last item visible, pages left to load and no
		// load already running.
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount
				&& firstVisibleItem != CListGridImgTxtView.getLastFirstVisible(this.grid)
				&& CListGridImgTxtView.getPage(this.grid) < CListGridImgTxtView.getPageCount(this.grid)
				&& !CListGridImgTxtView.isLoading(this.grid))
		{
			// Saved first, so further onScroll calls at this same position don't start a second
			// load.
			CListGridImgTxtView.setLastFirstVisible(this.grid, firstVisibleItem);
			CListGridImgTxtView.setReload(this.grid, false);
			
			CListGridImgTxtView.nextPage(this.grid);
			CListGridImgTxtView.getLoadingDialog(this.grid).show();
		    new Thread(CListGridImgTxtView.getLoadRunnable(this.grid)).start();
		}
	}
	
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState)
	{
		
	}
}
