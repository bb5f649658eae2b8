/*
 * Returns to the main activity. CLEAR_TOP finishes the activities above an existing main instance,
 * and SINGLE_TOP keeps that instance instead of creating a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.main;

final class MenuHomeClickListener implements View.OnClickListener
{
	private MenuBarAdapter adapter;
    
    MenuHomeClickListener(MenuBarAdapter k)
    {
        this.adapter = k;
    }
    
    public final void onClick(View paramView)
    {
        Intent localIntent = new Intent(this.adapter.context, main.class);
        localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.adapter.context.startActivity(localIntent);
    }
}
