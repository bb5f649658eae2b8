/*
 * Callback that loads the next page of the full list view when invoked, the same as the load
 * listener.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListFullView;

public final class FullViewRetryListener implements Callback
{

public FullViewRetryListener(CListFullView listfullview)
{
    view = listfullview;
}

@Override
public void onCallback() 
{
	CListFullView.loadNextPage(view);
	
}
private CListFullView view;
}
