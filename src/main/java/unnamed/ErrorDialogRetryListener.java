/*
 * Handles the retry button of the load-error dialog. It shows the grid's progress dialog again and
 * reruns the grid's load runnable on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.view.CListGridView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener
{
	private ErrorDialogTask task;
	
	ErrorDialogRetryListener(ErrorDialogTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CListGridView.getProgressDialog(task.owner.gridView).show();
		new Thread(CListGridView.getLoadRunnable(task.owner.gridView)).start();
	}
}
