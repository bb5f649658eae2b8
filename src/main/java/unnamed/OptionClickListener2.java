/*
 * Option item handler: it hides the menu bar, then opens the activity's options menu.
 */
package unnamed;

import android.view.View;

final class OptionClickListener2 implements View.OnClickListener
{
	private MenuBarAdapter2 adapter;
	OptionClickListener2(MenuBarAdapter2 myMenuBarAdapter2)
	{
		adapter = myMenuBarAdapter2;
	}
	public final void onClick(View view)
	{
	    adapter.menuBar.hide();
	    adapter.activity.openOptionsMenu();
	}

}
