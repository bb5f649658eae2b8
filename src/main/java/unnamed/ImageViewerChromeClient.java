/*
 * Forwards the page load progress of the image viewer to the activity's progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dangdang.shop.client2496416.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
	private ImageViewerActivity activity;
	
	public ImageViewerChromeClient(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
    public final void onProgressChanged(WebView wv, int progress)
	{
		// WebView reports progress from 0 to 100 while Activity.setProgress expects 0 to 10000, so
		// 45 becomes 4500.
		this.activity.setProgress(progress * 100);
	}

}
