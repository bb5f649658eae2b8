package unnamed;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

public final class GridRefreshCallback2 implements RetryListener
{
	private CListGridImgTxtView grid;
	
	public GridRefreshCallback2(CListGridImgTxtView view)
	{
		this.grid = view;
	}
	
	@Override
	public final void refreshView()
	{
		// Hands the view's current items to its adapter through setData.
		CListGridImgTxtView.getAdapter(this.grid).setData(CListGridImgTxtView.getItems(this.grid));
	}
}
