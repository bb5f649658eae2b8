/*
 * On callback, reloads the image-and-text grid view through its static reload method.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.CListGridImgTxtView;

public final class GridResetCallback implements Callback
{
	private CListGridImgTxtView grid;
	
	public GridResetCallback(CListGridImgTxtView view)
	{
		this.grid = view;
	}
	
	@Override
	public final void onCallback()
	{
		CListGridImgTxtView.reload(this.grid);
	}
}
