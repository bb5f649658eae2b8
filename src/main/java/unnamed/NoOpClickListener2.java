/*
 * Click listener whose onClick does nothing; it makes a view accept clicks without acting on them.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public final class NoOpClickListener2 implements View.OnClickListener
{
	public NoOpClickListener2(WeShopMessageHistroyListView histroyListView)
	{
	}

	public final void onClick(View v)
	{
	}
}
