/*
 * Closes the image viewer by finishing its activity when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.ImageViewerActivity;

public final class ImageViewerCloseListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerCloseListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		this.activity.finish();
	}

	
}
