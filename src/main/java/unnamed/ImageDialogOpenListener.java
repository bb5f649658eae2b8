/*
 * Opens the full-screen image viewer for the dialog's image and passes its source id as the
 * "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewDialogActivity;
import com.dangdang.shop.client2496416.ImageViewerActivity;

/**
 * 打开全屏图像界面的点击事件
 *
 */
public final class ImageDialogOpenListener implements View.OnClickListener
{
	private ImageViewDialogActivity activity;
	
	public ImageDialogOpenListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
		this.activity.startActivity(intent);
		// Finishing the dialog removes it from the back stack, so leaving the viewer does not
		// return to it.
		this.activity.finish();
	}

}
