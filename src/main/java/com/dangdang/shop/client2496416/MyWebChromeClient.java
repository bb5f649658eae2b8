package com.dangdang.shop.client2496416;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client base of the app's web views: hands progress and titles to the given client and
 * declares the file chooser calls of the page's file inputs, which subclasses answer.
 */
public class MyWebChromeClient extends WebChromeClient {
	private final WebChromeClient inner;

	public MyWebChromeClient(WebChromeClient inner) {
		this.inner = inner;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		inner.onProgressChanged(view, newProgress);
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		inner.onReceivedTitle(view, title);
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
	}

	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
	}
}
