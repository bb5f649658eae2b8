/*
 * Hosts the web-mode screen. onCreate reads PageConfig, LoadingConfig and AdvInfo from the intent,
 * shows a LoadingDialog, wires the ad view's touch listener and a FadeOutRunnable, then starts
 * AdvPopupRunnable on a new thread. The static accessors give those helper classes the private
 * views, drag state and upload callback. Back steps through the WebView history when it can,
 * otherwise asks before leaving. The result of request 1 answers a pending file-upload callback.
 */
package com.dangdang.shop.client2496416;

import java.io.Serializable;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import unnamed.AdvInfo;
import unnamed.AdvPopupRunnable;
import unnamed.CancelResultListener;
import unnamed.ExitDialogListener;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeTouchListener;
import unnamed.LoadingDialog;
import unnamed.PreferenceStore;
import unnamed.SelectableItem;

/**
 * The whole app as one web page (home reply web mode 1): an optional timed ad first, then the
 * page with a toolbar (back, forward, refresh) or floating back and menu buttons.
 */
public class HtmlModeActivity extends Activity {
	/**
	 * Class-wide latch: each onCreate replaces it with a new count-one latch, and getAdvLatch
	 * returns whichever was set last.
	 */
	private static CountDownLatch advLatch;

	public PageConfig pageConfig;
	public LoadingConfig loadingConfig;
	public AdvInfo advInfo;
	/**
	 * Created while the activity is built on the main thread, so Runnables posted to it run on
	 * that thread's looper.
	 */
	public Handler handler = new Handler();
	/**
	 * Not assigned in this class; it stays null until other code sets it, which is why onKeyDown
	 * checks it first.
	 */
	public WebView webView;
	public Stack<SelectableItem> history = new Stack<SelectableItem>();
	public String currentUrl;
	public String extraData;
	public String pageTitle;
	private PreferenceStore preferenceStore;
	private boolean advLoaded;
	private LoadingDialog loadingDialog;
	private Runnable advRunnable;
	private View advView;
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView menuButton;
	private ImageView refreshButton;
	private ImageView goBackButton;
	private ImageView shareButton;
	private View collapsedView;
	private View toolbarBackground;
	/**
	 * Together with moved, dragging and touchDown, this is touch state for dragging the floating
	 * buttons, read and written only through the static accessors below.
	 */
	private int lastTouchY;
	private boolean moved;
	private boolean dragging;
	private boolean touchDown;
	/**
	 * The pending callback of a page's file input: it is stored through setUploadCallback, then
	 * answered and cleared in onActivityResult.
	 */
	private ValueCallback<Uri> uploadCallback;

	/** The page of the web mode, whether it has the toolbar, whether the app title stays. */
	public static final class PageConfig implements Serializable {
		private static final long serialVersionUID = 1L;
		public String url;
		public boolean showToolbar;
		public boolean keepTitle;
	}

	/** The colour behind the ad and how long the ad stays. */
	public static final class LoadingConfig implements Serializable {
		private static final long serialVersionUID = 1L;
		public int backgroundColor;
		public long delay;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature must be requested before setContentView adds content, or Android
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.html_mode);
		// Each extra is cast unchecked: a missing one gives null, and one of another type throws
		// ClassCastException.
		pageConfig = (PageConfig) getIntent().getSerializableExtra("PageConfig");
		loadingConfig = (LoadingConfig) getIntent().getSerializableExtra("LoadingConfig");
		advInfo = (AdvInfo) getIntent().getSerializableExtra("advInfo");
		// A fresh latch for this instance, created before the ad thread starts so that thread sees
		// it.
		advLatch = new CountDownLatch(1);
		// The loading dialog is up before the background work begins; the helpers reach it through
		// getLoadingDialog.
		loadingDialog = LoadingDialog.show(this);
		advView = findViewById(R.id.advlayout);
		advView.setOnTouchListener(new HtmlModeTouchListener(this));
		advRunnable = new FadeOutRunnable(this);
		collapsedView = findViewById(R.id.collapsed);
		toolbarBackground = findViewById(R.id.toolbarbg);
		// The ad popup work runs off the main thread and is given this activity.
		new Thread(new AdvPopupRunnable(this)).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// WebView history comes first; the exit prompt appears only when there is no earlier
			// page or no WebView yet.
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
						.setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new ExitDialogListener(this))
						.setNegativeButton(R.string.cancel, new CancelResultListener(this)).show();
			}
			// Back is consumed in both branches, so the key itself never finishes the activity;
			// leaving depends on the dialog's listeners.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 1 is handled here.
		if (requestCode == 1 && uploadCallback != null) {
			// A cancelled pick or a missing result Intent sends null, so the WebView is told no
			// file was chosen.
			uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			// Cleared so the same callback is not answered a second time.
			uploadCallback = null;
		}
	}

	/**
	 * Static, unlike the other accessors, because the latch is a class field.
	 */
	public static CountDownLatch getAdvLatch() {
		return advLatch;
	}

	public static Runnable getAdvRunnable(HtmlModeActivity a) {
		return a.advRunnable;
	}

	public static View getAdvView(HtmlModeActivity a) {
		return a.advView;
	}

	public static PreferenceStore getPreferenceStore(HtmlModeActivity a) {
		return a.preferenceStore;
	}

	public static void setPreferenceStore(HtmlModeActivity a, PreferenceStore store) {
		a.preferenceStore = store;
	}

	public static boolean isAdvLoaded(HtmlModeActivity a) {
		return a.advLoaded;
	}

	public static void setAdvLoaded(HtmlModeActivity a, boolean loaded) {
		a.advLoaded = loaded;
	}

	public static LoadingDialog getLoadingDialog(HtmlModeActivity a) {
		return a.loadingDialog;
	}

	public static LinearLayout getToolbarView(HtmlModeActivity a) {
		return a.toolbar;
	}

	public static void setToolbar(HtmlModeActivity a, LinearLayout toolbar) {
		a.toolbar = toolbar;
	}

	public static ImageView getBackButton(HtmlModeActivity a) {
		return a.backButton;
	}

	public static void setBackButton(HtmlModeActivity a, ImageView v) {
		a.backButton = v;
	}

	public static ImageView getForwardButton(HtmlModeActivity a) {
		return a.forwardButton;
	}

	public static void setForwardButton(HtmlModeActivity a, ImageView v) {
		a.forwardButton = v;
	}

	public static ImageView getMenuButton(HtmlModeActivity a) {
		return a.menuButton;
	}

	public static void setMenuButton(HtmlModeActivity a, ImageView v) {
		a.menuButton = v;
	}

	public static ImageView getRefreshButton(HtmlModeActivity a) {
		return a.refreshButton;
	}

	public static void setRefreshButton(HtmlModeActivity a, ImageView v) {
		a.refreshButton = v;
	}

	public static ImageView getGoBackButton(HtmlModeActivity a) {
		return a.goBackButton;
	}

	public static void setGoBackButton(HtmlModeActivity a, ImageView v) {
		a.goBackButton = v;
	}

	public static ImageView getShareButton(HtmlModeActivity a) {
		return a.shareButton;
	}

	public static void setShareButton(HtmlModeActivity a, ImageView v) {
		a.shareButton = v;
	}

	public static View getCollapsedView(HtmlModeActivity a) {
		return a.collapsedView;
	}

	public static View getToolbarBackground(HtmlModeActivity a) {
		return a.toolbarBackground;
	}

	/** Lowest point the floating buttons may be dragged to. */
	public static int getMaxBottom(HtmlModeActivity a) {
		// The decor view's current height in pixels, which is 0 until the window has been laid
		// out.
		return a.getWindow().getDecorView().getHeight();
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static void setLastTouchY(HtmlModeActivity a, int y) {
		a.lastTouchY = y;
	}

	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}

	public static void setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
	}

	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	public static void setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
	}

	public static boolean isTouchDown(HtmlModeActivity a) {
		return a.touchDown;
	}

	public static void setTouchDown(HtmlModeActivity a, boolean down) {
		a.touchDown = down;
	}

	public static ValueCallback<Uri> getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}

	public static void setUploadCallback(HtmlModeActivity a, ValueCallback<Uri> callback) {
		a.uploadCallback = callback;
	}
}
