/*
 * When the action fires, asks the grid view's activity to show list info built from the grid's
 * current page data.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

public final class GridRefreshCallback2 implements ActionCallback
{
	private CListGridImgTxtView grid;
	
	public GridRefreshCallback2(CListGridImgTxtView view)
	{
		this.grid = view;
	}
	
	@Override
	public final void onAction()
	{
		CListGridImgTxtView.getActivity(this.grid).showListInfo(CListGridImgTxtView.getPageData(this.grid));
	}
}
