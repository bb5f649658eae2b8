/*
 * Handles the close button of the load-error dialog by finishing the activity that hosts the grid
 * view of the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGridView;

final class ErrorDialogCloseListener implements DialogInterface.OnClickListener
{
	private ErrorDialogTask task;
	
	ErrorDialogCloseListener(ErrorDialogTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridView.getHostActivity(task.owner.gridView).finish();
	}
}
