/*
 * Removes the chosen image: clears its Uri, blanks the preview and hides the preview panel.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.dangdang.shop.client2496416.view.ActionView;

public final class ImageClearListener implements View.OnClickListener{
	private ActionView actionView;
			
	
	public ImageClearListener(ActionView actionView){
		this.actionView = actionView;
	}
	
	@Override
	public void onClick(View view) {
		ActionView.setImageUri(actionView, (Uri)null);
		ActionView.getImagePreview(actionView).imageView.setImageBitmap(null);
		// GONE also frees the panel's layout space, not just hides it.
		ActionView.getImagePreview(actionView).previewPanel.setVisibility(View.GONE);
	}
}
