/*
 * Opens the file list screen for a result, returned under request code 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.FileListActivity;
import com.dangdang.shop.client2496416.view.ActionView;

public final class FileListOpener implements View.OnClickListener{
    private ActionView actionView;
	
	public FileListOpener(ActionView actionView){
		this.actionView = actionView;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), FileListActivity.class);
		// The "isExtends" extra is always set to true for this launch.
		intent.putExtra("isExtends", true);
		ActionView.getActivity(actionView).startActivityForResult(intent, 3);
	}
}
