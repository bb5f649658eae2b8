/*
 * Fetches one page of list info for the full list view on a worker thread. It uses the view's
 * request, page and sort order and stores the result on the view. A failed status is posted to the
 * view's handler as a result message, and success goes on to showResults. An exception clears the
 * loading flag and posts a retry/close error dialog.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListFullView;

public final class FullViewSearchTask implements Runnable
{
	public FullViewSearchTask(CListFullView listfullview)
	{
		view = listfullview;
     
	}
	
	final CListFullView view;
	
	public void run()
	{
			CListFullView.setLoading(view, true);
		try
        {
			CListFullView.setResult(view, AppLog.fetchListInfo(CListFullView.getContext(view), CListFullView.getRequest(view), "", CListFullView.getPage(view),0,CListFullView.getSortOrder(view)));
			CListFullView.setSearching(view, false);
            if(!CListFullView.getResult(view).status.success)
            {
                StatusInfo statusinfo = CListFullView.getResult(view).status;
                String s = CListFullView.getResult(view).status.message;
                // Posted through the handler because the list adapter is replaced there, which
                // must not happen on this worker thread.
                CListFullView.getHandler(view).post(new SearchResultPoster(this, statusinfo, s));
            } else
            {
            	CListFullView.showResults(view);
            }
        }
        catch(Exception exception)
        {
        	CListFullView.setLoading(view, false);
        	CListFullView.getHandler(view).post( new SearchErrorDialog(this, exception));
        }
	}

}
