/*
 * Refresh item handler: it calls refresh on the menu bar's refresh listener if one is set. With no
 * listener set, the tap does nothing, and in either case the bar is not hidden.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.BaseMenuBar;

final class RefreshClickListener implements View.OnClickListener
{

	public RefreshClickListener(MenuBarAdapter2 myMenuBarAdapter2) 
	{
		adapter = myMenuBarAdapter2;
	}
	
	private MenuBarAdapter2 adapter;
	@Override
	public void onClick(View v) 
	{
		 if(BaseMenuBar.getRefreshListener(adapter.menuBar) != null)
	                BaseMenuBar.getRefreshListener(adapter.menuBar).refresh();

	}

}
