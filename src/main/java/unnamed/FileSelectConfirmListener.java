/*
 * Confirms a file choice: it returns RESULT_OK to the activity that started the file list, with
 * the chosen path carried as the result intent's action, and then finishes the list.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

final class FileSelectConfirmListener implements DialogInterface.OnClickListener
{
	private FileItemClickListener parent;
	private String path;
    
    FileSelectConfirmListener(FileItemClickListener k, String filepath)
    {
        this.parent = k;
        this.path = filepath;
    }
    
	public final void onClick(DialogInterface paramDialogInterface,
			int paramInt)
	{
		this.parent.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setAction(this.path));
		this.parent.adapter.activity.finish();
	}
}
