/*
 * Reports page load errors of the image viewer as a long toast built from the wrong string and the
 * error description. When a page finishes loading, the default behavior runs unchanged.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dangdang.shop.client2496416.ImageViewerActivity;
import com.dangdang.shop.client2496416.R;

public final class ImageViewerWebClient extends WebViewClient
{
	private ImageViewerActivity activity;
	
	public ImageViewerWebClient(ImageViewerActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		Toast.makeText(this.activity, this.activity.getString(R.string.wrong) + ": " + description, Toast.LENGTH_LONG).show();
	}

	@Override
    public final void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);
	}
	
}
