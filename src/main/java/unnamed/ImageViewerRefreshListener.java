/*
 * Refreshes the image viewer through its helper when the view is clicked.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.ImageViewerActivity;

public final class ImageViewerRefreshListener implements View.OnClickListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerRefreshListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		this.activity.helper.refresh();
	}

}
