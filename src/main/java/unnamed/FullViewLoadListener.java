/*
 * Callback that asks the full list view to load its next page when invoked.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListFullView;

public final class FullViewLoadListener implements Callback
{
	private CListFullView view;
	
	public FullViewLoadListener(CListFullView listfullview)
	{
	  view = listfullview;	
	}
	
	
	@Override
	public void onCallback()
	{
		CListFullView.loadNextPage(view);
		
	}
}
