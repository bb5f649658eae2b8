/*
 * Action callback that redraws the full list view's display through its static refresh helper when
 * the action fires.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListFullView;

public final class FullViewRefreshListener2 implements ActionCallback
{
	private CListFullView view;
	
	public FullViewRefreshListener2(CListFullView listfullview)
	{
		view = listfullview;
	}
	
	@Override
	public void onAction()
	{
		CListFullView.refreshDisplay(view);
	}
	
	

}
