/*
 * Click listener for generic menu items: it hides the bar first, then launches the bound action
 * with the adapter's activity as context.
 */
package unnamed;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener 
{
	public MenuItemClickListener(MenuBarAdapter2 myMenuBarAdapter2, ActionItem myActionItem)
	{
		adapter = myMenuBarAdapter2;
		item = myActionItem;
	}
	private ActionItem item;
	private MenuBarAdapter2 adapter;
	@Override
	public void onClick(View v)
	{
		adapter.menuBar.hide();
		ActionLauncher.launch(adapter.activity, item, null);

	}

}
