/*
 * A runnable that shows a dialog for a failed load, with the exception message as its text and
 * retry and close buttons that reach the grid through the owner task.
 */
package unnamed;

import android.app.AlertDialog;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListGridView;

final class ErrorDialogTask implements Runnable
{
	/**
	 * The listeners read the grid view from this load task to find the host activity, the progress
	 * dialog and the load runnable.
	 */
	final LoadTask owner;
	private Exception error;
	
	ErrorDialogTask(LoadTask task, Exception e)
	{
		this.owner = task;
		this.error = e;
	}	
	
	@Override
	public final void run()
	{
		try
		{
			// If building or showing the dialog throws, the exception is caught and dropped, so
			// run never throws.
			new AlertDialog.Builder(CListGridView.getHostActivity(owner.gridView))
			.setIcon(R.drawable.icon32x32)
			.setTitle(R.string.prompt)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.retry, new ErrorDialogRetryListener(this))
			.setNegativeButton(R.string.close, new ErrorDialogCloseListener(this))
			.show();
		}
		catch (Exception e)
		{
		}
	}
}
