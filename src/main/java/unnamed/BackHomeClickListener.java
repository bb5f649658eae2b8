/*
 * Handles a tap on the menu bar's home item by hiding the bar and returning to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.main;

final class BackHomeClickListener implements View.OnClickListener 
{
	private MenuBarAdapter2 adapter;
	BackHomeClickListener(MenuBarAdapter2 mymenuBarAdapter2)
	{
		adapter = mymenuBarAdapter2;
	}

	public final void onClick(View view)
	{
	   adapter.menuBar.hide();
	   
	   Intent intent = new Intent(adapter.activity, main.class);
       // With SINGLE_TOP, this finishes the activities above an existing main instance and
       // delivers the intent to that instance instead of creating a new one.
       intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
       intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
       adapter.activity.startActivity(intent);
	}
}
