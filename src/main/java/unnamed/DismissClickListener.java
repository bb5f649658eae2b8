/*
 * Dialog button listener that dismisses the dialog whose button was pressed, whichever button it
 * is.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	public DismissClickListener(WeShopMessageHistroyListView histroyListView)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
