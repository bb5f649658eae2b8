/*
 * Handles a click on one file browser row and looks up its path by row position in the activity's
 * path list. Row 0 moves up to the parent of its path, and a directory row opens that directory. A
 * file row asks for confirmation through a dialog whose confirm listener returns the path to the
 * caller.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import com.dangdang.shop.client2496416.FileListActivity;
import com.dangdang.shop.client2496416.R;

import java.io.File;

final class FileItemClickListener implements View.OnClickListener
{
	/**
	 * Package visible so the dialog listeners can reach the activity through it.
	 */
	final FileListAdapter adapter;
	private int position;

    FileItemClickListener(FileListAdapter k, int position)
    {
    	this.adapter = k;
        this.position = position;
    }
    
    public final void onClick(View view)
    {
    	int position = this.position;
    	//检查位置是否有效
        if(FileListActivity.getPaths(this.adapter.activity).size() <= this.position)
        {
        	return;
        }
    	
        if (this.position == 0) {
        	//返回上一层
        	File file = new File((String) FileListActivity.getPaths(adapter.activity).get(position));
        	// At the root "/" there is no parent, so the click does nothing.
        	if(file.getParent() != null)
        	{
        		FileListActivity.openDirectory(adapter.activity, file.getParent(), file.getParentFile().listFiles());
        	}
        	
        } else {
        	File file = new File((String) FileListActivity.getPaths(adapter.activity).get(position));
        	
        	// isDirectory is also false for a path that no longer exists, and such a path reaches
        	// the confirmation dialog.
        	if (file.isDirectory())
        	{
        		FileListActivity.openDirectory(adapter.activity, file.getAbsolutePath(), file.listFiles());
        	}
        	else{
        		String path = (String) FileListActivity.getPaths(adapter.activity).get(position);
        		//勾选文件
          		new AlertDialog.Builder(view.getContext())
             		.setIcon(R.drawable.icon32x32)
             		.setTitle(R.string.prompt)
             		.setMessage(R.string.warnstring4)
             		.setPositiveButton(R.string.ensure,
 	                    new FileSelectConfirmListener(this, path))
                    .setNegativeButton(R.string.cancel,
 	                    new FileSelectCancelListener(this))
 	                .show();
        	}
        }

    }
}
