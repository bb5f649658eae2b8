/*
 * Builds an in-app browser as a FrameLayout that stacks a WebView, a bottom toolbar with back,
 * forward and refresh buttons, and two floating buttons that start hidden. Children added later
 * draw over earlier ones, so the toolbar and floating buttons sit over the page. The constructor
 * only builds views. init must run next: it attaches the activity, installs the page, chrome,
 * download and touch listeners, registers activity-level listeners, and loads the URL. The public
 * fields are the state shared with those listener classes, each of which receives this view.
 */
package com.dangdang.shop.client2496416.view;

import java.util.Stack;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.BrowserBackClickListener;
import unnamed.BrowserForwardClickListener;
import unnamed.FileChooserResultHandler;
import unnamed.InnerWebDownloadListener;
import unnamed.InnerWebViewClient;
import unnamed.SelectableItem;
import unnamed.ShareTitleAction;
import unnamed.WebBarTouchListener;
import unnamed.WebFileChooserClient;
import unnamed.WebToolbarDragTouchListener;
import unnamed.WebViewReloadClickListener;
import unnamed.WebViewTouchListener;

/**
 * The in-app browser of a type 10 action: the page, a toolbar (back, forward, refresh), and
 * floating back and menu buttons that take the toolbar's place while the page is touched.
 */
public class InnerWebView extends FrameLayout {
	/**
	 * Null until init stores the hosting activity here.
	 */
	public BaseActivity context;
	public WebView webView;
	public Handler mHandler = new Handler();
	public ValueCallback<Uri> mUploadMessage;
	public String OrgTitle = "";
	public Stack<SelectableItem> historyback = new Stack<SelectableItem>();
	public Stack<SelectableItem> historyforward = new Stack<SelectableItem>();
	public ImageView forward;
	public ImageView goback;
	public ImageView menu;
	public View toolbar;
	public boolean canscroll;
	public boolean change;
	/**
	 * Display height in pixels.
	 */
	public int screenHeight;
	public int webviewtool_y;
	public float x1;
	public float x2;

	public InnerWebView(Context context) {
		super(context);
		// Read once at construction, so it holds the height the display had at that moment.
		screenHeight = context.getResources().getDisplayMetrics().heightPixels;
		webView = new WebView(context);
		addView(webView);
		LinearLayout bar = new LinearLayout(context);
		// ARGB value with a high alpha byte: a mostly opaque dark grey over the bottom of the
		// page.
		bar.setBackgroundColor(0xe0333333);
		bar.setGravity(Gravity.CENTER);
		ImageView back = addButton(bar, R.drawable.button_icon_back);
		// Starts with the locked forward icon. Unlike back and refresh, it is kept in a field so
		// it stays reachable after construction.
		forward = addButton(bar, R.drawable.button_icon_browserforward_lock);
		ImageView refresh = addButton(bar, R.drawable.button_icon_refresh);
		back.setOnClickListener(new BrowserBackClickListener(this));
		forward.setOnClickListener(new BrowserForwardClickListener(this));
		refresh.setOnClickListener(new WebViewReloadClickListener(this));
		toolbar = bar;
		// Full width, wrap height, pinned to the bottom edge over the WebView.
		addView(bar, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		goback = new ImageView(context);
		goback.setImageResource(R.drawable.button_icon_back);
		// Starts GONE. Nothing in this class makes it visible.
		goback.setVisibility(GONE);
		addView(goback, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT));
		menu = new ImageView(context);
		menu.setImageResource(R.drawable.button_icon_option);
		menu.setVisibility(GONE);
		addView(menu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
	}

	/**
	 * Appends an icon button to the bar in call order, so back, forward and refresh end up centred
	 * left to right. The padding is raw pixels, not density-scaled.
	 */
	private ImageView addButton(LinearLayout bar, int icon) {
		ImageView button = new ImageView(getContext());
		button.setImageResource(icon);
		button.setPadding(30, 10, 30, 10);
		bar.addView(button);
		return button;
	}

	/**
	 * Every client and listener is set before loadUrl, so the first navigation already goes
	 * through InnerWebViewClient and the touch listeners.
	 */
	public void init(BaseActivity activity, ActionItem item) {
		context = activity;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new InnerWebViewClient(this));
		// The file-chooser client wraps a plain WebChromeClient.
		webView.setWebChromeClient(new WebFileChooserClient(this, new WebChromeClient()));
		webView.setDownloadListener(new InnerWebDownloadListener(this));
		webView.setOnTouchListener(new WebViewTouchListener(this, item));
		goback.setOnTouchListener(new WebToolbarDragTouchListener(this));
		menu.setOnTouchListener(new WebBarTouchListener(this, item));
		activity.setActivityResultListener(new FileChooserResultHandler(this));
		activity.setResumeListener(new ShareTitleAction(this));
		// Falls back to an empty string when the "login" preferences hold no username.
		String userName = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		// Every "{0}" in the item's URL is replaced by the stored name. With no stored name, the
		// placeholder is simply removed.
		webView.loadUrl(item.url.replace("{0}", userName));
	}
}
