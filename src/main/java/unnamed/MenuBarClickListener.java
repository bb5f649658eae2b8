/*
 * Click listener whose only effect is to hide the menu bar it was built with.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.BaseMenuBar;

public final class MenuBarClickListener implements View.OnClickListener 
{
	public MenuBarClickListener(BaseMenuBar menubar)
	{
		this.menuBar = menubar;
	}
	
	private BaseMenuBar menuBar;
	@Override
	public void onClick(View v)
	{
		menuBar.hide();
	}

}
