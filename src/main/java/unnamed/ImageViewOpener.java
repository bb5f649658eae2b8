/*
 * Opens the image viewer screen for the entry's source.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;
import com.dangdang.shop.client2496416.view.ActionView;

public final class ImageViewOpener implements View.OnClickListener{
	private ActionView actionView;
	private ActionEntry entry;
	
	public ImageViewOpener(ActionView actionView,ActionEntry entry){
		this.actionView = actionView;
		this.entry = entry;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(ActionView.getActivity(actionView), ImageViewDialogActivity.class);
		// The entry's sourceId is passed as the "SourceID" extra. startActivity is used, so no
		// result comes back.
		intent.putExtra("SourceID", entry.sourceId);
		ActionView.getActivity(actionView).startActivity(intent);
	}
}
