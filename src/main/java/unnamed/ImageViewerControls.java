/*
 * The instance is itself the delayed hide task. showControls reveals both bars and re-posts itself
 * for three seconds later, run hides them, and refresh reloads the web view.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

/**
 * 图片浏览的控制条：触摸时显示工具栏和菜单栏，3 秒后隐藏；刷新重新载入图片。
 */
public final class ImageViewerControls implements Runnable {
	private View toolbar;
	private View menuBar;
	private WebView webView;
	/**
	 * Handler() binds to the looper of the constructing thread, which therefore needs one; the
	 * hide runs on that thread.
	 */
	private Handler handler = new Handler();

	public ImageViewerControls(View toolbar, View menuBar, WebView webView) {
		this.toolbar = toolbar;
		this.menuBar = menuBar;
		this.webView = webView;
	}

	public final void showControls() {
		toolbar.setVisibility(View.VISIBLE);
		menuBar.setVisibility(View.VISIBLE);
		// Removing the pending hide first restarts the three-second countdown on each touch
		// instead of stacking several hides.
		handler.removeCallbacks(this);
		handler.postDelayed(this, 3000);
	}

	public final void refresh() {
		webView.reload();
	}

	@Override
	public final void run() {
		toolbar.setVisibility(View.GONE);
		menuBar.setVisibility(View.GONE);
	}
}
