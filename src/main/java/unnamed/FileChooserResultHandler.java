/*
 * Sends the file picked in a chooser back to the web page. For request code 1 with a pending
 * upload callback, it delivers the picked Uri, then clears the callback.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dangdang.shop.client2496416.view.InnerWebView;

/**
 * 将从文件选择器选择的文件回传给网页.
 * 
 */
public final class FileChooserResultHandler implements ActivityResultListener {
	private InnerWebView webView;

	public FileChooserResultHandler(InnerWebView view) {
		webView = view;
	}

	@Override
	@TargetApi(7)
	public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1) {
			if (null == webView.mUploadMessage)
				return;
			// A cancelled pick, or a result with no intent, still answers the callback, with null.
			Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();

			webView.mUploadMessage.onReceiveValue(result);
			// Clearing the field keeps the same callback from being answered twice.
			webView.mUploadMessage = null;
		}
	}
}
