/*
 * Starts the next page when the full list view is scrolled to its end, if pages remain and no
 * fetch is running. It shows the progress footer and runs the fetch task on a new thread.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.CListFullView;

public final class FullViewScrollListener implements ScrollListener 
{
	public FullViewScrollListener(CListFullView listview)
	{
		this.view = listview;
	}
	private CListFullView view;
	@Override
	public void onScroll(int first, int visible, int total)
	{
		// Acts only when the list overflows the screen and its last row is visible, e.g. first 10,
		// visible 5, total 15.
		if(visible < total && first + visible == total)
        {
            // Repeated events at the same first position are ignored, so one reach of the end
            // starts one fetch.
            if(first == CListFullView.getCurrentPage(view))
            {
                return;
            } else
            {
            	CListFullView.setCurrentPage(view, first);
            	if(CListFullView.getPage(view) >= CListFullView.getTotalPages(view) || CListFullView.isLoading(view))
                    return;
                // Append mode, so the update task keeps the rows already loaded instead of
                // clearing them.
                CListFullView.setRefresh(view, false);
                CListFullView.nextPage(view);
                CListFullView.getProgressView(view).setVisibility(View.VISIBLE);
                Thread t = new Thread(CListFullView.getFetchTask(view));
                t.start();
                return;
            }
        } else
        {
            return;
        }
		
	}

}
