/*
 * Shows an article as a generated web page in a WebView, building its HTML from accumulated page
 * content plus styling read from the htmlshow preferences. init reads preferences and screen size,
 * wires the web and chrome clients, download and touch listeners and toolbar buttons, and
 * registers itself for the options menu and activity results. It then renders the given
 * HtmlPageInfo through UpdateUI, or fetches it with loadContent on a new thread when none is
 * given. Navigation keeps two stacks of SelectableItem: an entry with empty text reposts
 * LoadHtmlRunnable, and any other text is passed to webView.loadUrl. Each UpdateUI appends one
 * page of HTML and advances CurrentPage.
 */
package com.dangdang.shop.client2496416.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentPageLoader;
import unnamed.ContentShowCallbackImpl;
import unnamed.ContentTouchListener;
import unnamed.ContentWebViewClient2;
import unnamed.DownloadStartListener2;
import unnamed.DragTouchListener;
import unnamed.FileChooserChromeClient2;
import unnamed.ForwardClickListener2;
import unnamed.HtmlPageInfo;
import unnamed.ItemClickListener5;
import unnamed.LoadHtmlRunnable;
import unnamed.LoadingDialog;
import unnamed.NightModeToggleListener;
import unnamed.OpenInBrowserListener;
import unnamed.OptimizeToggleListener;
import unnamed.OptionsMenuListener;
import unnamed.RefreshClickListener2;
import unnamed.ReloadCallbackImpl;
import unnamed.SelectableItem;
import unnamed.ShareClickListener2;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageToggleListener;
import unnamed.StatusInfo;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener2;

/**
 * 文章页（详细样式 0）：由回复生成的网页，浮动返回/菜单按钮，工具栏（后退、前进、刷新、分享），
 * 选项菜单（夜间模式、字号、优化、图片、浏览器打开、关闭）。
 */
public class ContentShowView extends RelativeLayout implements OptionsMenuListener, ActivityResultListener {
	public BaseActivity context;
	public WebView webView;
	public Runnable loadContent = new ContentPageLoader(this);
	/**
	 * Starts at 1, goes up by one on each UpdateUI and returns to 1 on refresh.
	 */
	public int CurrentPage = 1;
	/**
	 * Seeded in init, so it holds at least one entry; back moves entries to historyforward, and
	 * forward moves them back.
	 */
	public Stack historyback = new Stack();
	public Stack historyforward = new Stack();
	public View menu, goback, toolbar;
	public ImageView forward;
	public int webviewtool_y;
	public boolean canscroll, change;
	public int screenHeight, screenwidth;
	/**
	 * Holds the web page's pending file-chooser callback; onActivityResult delivers it once and
	 * then clears it.
	 */
	public ValueCallback<Uri> mUploadMessage;
	public Dialog dialog;
	public boolean IsOrgURL;
	/**
	 * Refresh stays "0" until refresh() sets it to "1".
	 */
	public String url = "", NavID = "", Refresh = "0";
	public Handler mHandler = new Handler();
	public boolean loading;
	/**
	 * Grows by one page of HTML on each UpdateUI; getHtml wraps the whole of it.
	 */
	public StringBuilder webcontent = new StringBuilder();
	public SharedPreferences p;
	public boolean NightMode;
	public HtmlPageInfo contentshowInfo;
	public ActionItem ai;
	public LoadingDialog progressDialog;
	public float x1, x2;

	public ContentShowView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.content_show, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo htmlPageInfo) {
		context = activity;
		ai = actionItem;
		// Mode 0 is Context.MODE_PRIVATE; the same preferences later feed getHtml and fillMenu.
		p = activity.getSharedPreferences("htmlshow", 0);
		NightMode = p.getBoolean("NightMode", false);
		screenHeight = activity.screenHeight;
		screenwidth = activity.screenWidth;
		progressDialog = LoadingDialog.show(activity);
		webView = (WebView) findViewById(R.id.contentwebview);
		toolbar = findViewById(R.id.toolbar);
		forward = (ImageView) findViewById(R.id.forward);
		menu = findViewById(R.id.menu);
		goback = findViewById(R.id.goback);
		webView.setWebViewClient(new ContentWebViewClient2(this, htmlPageInfo));
		webView.setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadStartListener2(this));
		webView.setOnTouchListener(new ContentTouchListener(this, actionItem));
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
		forward.setOnClickListener(new ForwardClickListener2(this));
		findViewById(R.id.refresh).setOnClickListener(new RefreshClickListener2(this));
		findViewById(R.id.share).setOnClickListener(new ShareClickListener2(this, actionItem, htmlPageInfo));
		goback.setOnTouchListener(new DragTouchListener(this));
		menu.setOnTouchListener(new ToolbarTouchListener2(this, actionItem));
		activity.setOptionsMenuListener(this);
		activity.setActivityResultListener(this);
		// the page's title is shown again on resume once the page is there (type 14 loads it itself: UpdateUI shows it)
		activity.setResumeListener(htmlPageInfo == null ? null : new ContentShowCallbackImpl(this));
		activity.setBackListener(new ReloadCallbackImpl(this));
		// Seeds the back stack with an entry whose text is empty, so showing it reposts
		// LoadHtmlRunnable instead of loading a URL.
		historyback.push(new SelectableItem("", false, true));
		if (htmlPageInfo != null) {
			contentshowInfo = htmlPageInfo;
			UpdateUI();
		} else {
			progressDialog.show();
			new Thread(loadContent).start();
		}
	}

	/** 回到上一页（生成的页或网页）。 */
	public void back() {
		// Requires at least two entries on historyback; with only the seed entry left, peek after
		// the pop throws EmptyStackException.
		historyforward.push(historyback.pop());
		show((SelectableItem) historyback.peek());
	}

	public void forward() {
		// The WebView's own history is used first; only when it cannot go forward does this fall
		// back to historyforward.
		if (webView.canGoForward()) {
			webView.goForward();
		} else if (!historyforward.isEmpty()) {
			historyback.push(historyforward.pop());
			show((SelectableItem) historyback.peek());
		}
	}

	private void show(SelectableItem item) {
		IsOrgURL = false;
		if (item.text.equals("")) {
			mHandler.post(new LoadHtmlRunnable(this));
		} else {
			webView.loadUrl(item.text);
		}
	}

	public void refresh() {
		Refresh = "1";
		CurrentPage = 1;
		progressDialog.show();
		new Thread(loadContent).start();
	}

	/** 页面：累积的内容加上字号、夜间模式与图片显示的样式。 */
	public String getHtml() {
		// A missing txtSize counts as Small, giving 14px; Medium gives 17px, and any other stored
		// value gives 20px.
		int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		String font = size == android.R.style.TextAppearance_Small ? "14px"
				: size == android.R.style.TextAppearance_Medium ? "17px" : "20px";
		// Re-read on each render, so a night mode toggle made after init shows up the next time
		// the page is built.
		NightMode = p.getBoolean("NightMode", false);
		String css = "body{font-size:" + font + ";" + (NightMode ? "background:#000000;color:#aaaaaa;" : "") + "}"
				+ (p.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "img{max-width:100%}");
		return "<html><head><meta charset=\"utf-8\"/><style>" + css + "</style></head><body>" + webcontent
				+ "</body></html>";
	}

	public void dismissDialog() {
		if (dialog != null)
			dialog.dismiss();
	}

	/** 界面线程：把这一页的内容接到页面上并显示。 */
	public void UpdateUI() {
		// The page is appended before CurrentPage advances and before LoadHtmlRunnable is posted,
		// so the render already includes this page.
		webcontent.append(contentshowInfo.detail.html);
		CurrentPage++;
		context.showHtmlInfo(contentshowInfo);
		mHandler.post(new LoadHtmlRunnable(this));
	}

	/** 工作线程：请求失败时显示服务器的消息与动作，最后一项为"更多"。 */
	public void GetActionDialog(BaseActivity ctx, StatusInfo status) {
		// ItemClickListener5 gets this same items array, so the picked index matches these
		// entries.
		CharSequence[] items = StatusChoices.of(status, ctx.getString(R.string.seemore), null);
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(status.message)
				.setItems(items, new ItemClickListener5(this, status, ctx, items));
		loading = false;
		// The builder is made on the worker thread but shown only through mHandler, on the view's
		// thread.
		mHandler.post(new ShowDialogRunnable(this, builder));
	}

	@Override
	public void fillMenu(Menu m) {
		// The label names the mode the user would switch to, so with night mode on the item reads
		// daymode.
		m.add(NightMode ? R.string.daymode : R.string.nightmode).setOnMenuItemClickListener(new NightModeToggleListener(this));
		m.add(R.string.seltextsize).setOnMenuItemClickListener(new TextSizeMenuListener(this));
		// Both labels are chosen from the values stored right now, so the menu reflects the
		// current NoOptimize and ShowImg settings.
		m.add(p.getInt("NoOptimize", 0) == 0 ? R.string.optimizationmode_off : R.string.optimizationmode_on)
				.setOnMenuItemClickListener(new OptimizeToggleListener(this));
		m.add(p.getInt("ShowImg", 1) == 0 ? R.string.showpic_on : R.string.showpic_off)
				.setOnMenuItemClickListener(new ShowImageToggleListener(this));
		m.add(R.string.openinbrowser).setOnMenuItemClickListener(new OpenInBrowserListener(this));
		m.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
	}

	/** 文件选择器（请求码 1）选中的文件交给网页。 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1 && mUploadMessage != null) {
			// A cancelled pick or a null intent still answers the callback with null, so the page
			// is not left waiting; for example resultCode RESULT_CANCELED delivers null.
			mUploadMessage.onReceiveValue(intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData());
			// Cleared after delivery, so a repeated result for request code 1 is ignored.
			mUploadMessage = null;
		}
	}
}
