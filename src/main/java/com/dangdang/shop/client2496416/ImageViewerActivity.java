/*
 * Shows one image in a WebView: an image URL for the "SourceID" extra, sized to the screen width,
 * is loaded in a minimal HTML page with the image stretched to full width. An ImageViewerControls
 * object wraps the toolbar, the menu GridView and the WebView. Each client and listener gets the
 * activity and reaches those controls through the public helper field. The menu bar holds two
 * ActionItems, of types 100 and 105.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppLog;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerControls;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerRefreshListener;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;
import unnamed.MenuBarAdapter;

/**
 * 全屏图片浏览（extra "SourceID"）：刷新、关闭，菜单栏回首页与保存图片。
 */
public class ImageViewerActivity extends Activity {
	public ImageViewerControls helper;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be requested before setContentView, like any window feature.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		WebView webView = (WebView) findViewById(R.id.imagewebview);
		GridView menuBar = (GridView) findViewById(R.id.imagemenubar);
		helper = new ImageViewerControls(findViewById(R.id.imagetoolbar), menuBar, webView);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		findViewById(R.id.imageviewer).setOnTouchListener(new ImageViewerTouchListener(this));
		findViewById(R.id.imageclose).setOnClickListener(new ImageViewerCloseListener(this));
		findViewById(R.id.imagerefresh).setOnClickListener(new ImageViewerRefreshListener(this));
		ArrayList items = new ArrayList();
		items.add(menuItem(100));
		items.add(menuItem(105));
		menuBar.setAdapter(new MenuBarAdapter(this, this, items));
		// Without a source id the WebView stays blank, but the controls still show.
		if (sourceId != null) {
			String url = AppLog.buildImageUrl(this, sourceId, getResources().getDisplayMetrics().widthPixels, 0);
			// With a null base URL the page has no origin of its own; the image comes from the
			// absolute src URL, and zero body margin with width 100% fills the view's width.
			webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0\"><img src=\"" + url
					+ "\" width=\"100%\"/></body></html>", "text/html", "utf-8", null);
		}
		helper.showControls();
	}

	/**
	 * Sets only the type; every other ActionItem field keeps its default.
	 */
	private static ActionItem menuItem(int type) {
		ActionItem item = new ActionItem();
		item.type = type;
		return item;
	}

	/**
	 * Returns the raw source id, not a built URL.
	 */
	public static String getImageUrl(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
