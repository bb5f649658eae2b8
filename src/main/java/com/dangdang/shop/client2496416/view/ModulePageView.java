/*
 * Shows a module page either as HTML in a WebView or as modules drawn by a ModulePageLayout inside
 * a ScrollView. Both children are built in the constructor, with the WebView hidden. init either
 * takes the page data it is given and posts the display step to the handler, or shows the loading
 * dialog and runs the load task on a new thread. The static accessors give the helper classes
 * (load runnable, callbacks, updater, click listener) access to the private state.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener2;
import unnamed.ModuleLoadCallback;
import unnamed.ModuleLoadRunnable;
import unnamed.ModulePageInfo;
import unnamed.ModuleReloadCallback;
import unnamed.ModuleWebViewClient;
import unnamed.StatusInfo;

/**
 * A module page screen: the page's HTML in a web view, or its modules drawn by a ModulePageLayout.
 */
public class ModulePageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem item;
	private ModulePageInfo pageData;
	private WebView webView;
	private ScrollView contentView;
	private ModulePageLayout renderer;
	/**
	 * Created during construction, so it posts to the looper of the thread that built the view.
	 */
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * A single runnable instance, reused by every reload thread.
	 */
	private Runnable loadTask;
	/**
	 * Cleared by handleStatus. The helper classes read and set it through isLoading and
	 * setLoading.
	 */
	private boolean loading;

	public ModulePageView(Context context) {
		super(context);
		webView = new WebView(context);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ModuleWebViewClient(this));
		webView.setDownloadListener(new ModuleDownloadListener(this));
		// Starts GONE. The ScrollView added next sits on top in the FrameLayout.
		webView.setVisibility(View.GONE);
		addView(webView);
		contentView = new ScrollView(context);
		renderer = new ModulePageLayout(context, null);
		renderer.setOrientation(LinearLayout.VERTICAL);
		contentView.addView(renderer);
		addView(contentView);
		loadTask = new ModuleLoadRunnable(this);
	}

	public void init(BaseActivity activity, ActionItem item, ModulePageInfo page) {
		this.activity = activity;
		this.item = item;
		// The dialog is created here, so handleStatus and reload need init to have run first.
		progressDialog = LoadingDialog.show(activity);
		activity.setBackListener(new ModuleReloadCallback(this));
		activity.setResumeListener(new ModuleLoadCallback(this));
		// Supplied page data skips the network: the content update is posted to the handler
		// instead.
		if (page != null) {
			pageData = page;
			onLoaded(this);
		} else {
			reload(this);
		}
	}

	/** A failed load: the server's actions, refresh unless no retry, and close. */
	public void handleStatus(BaseActivity activity, StatusInfo status) {
		loading = false;
		progressDialog.dismiss();
		// Items follow StatusChoices order. For example, two server actions with retry allowed
		// give [action1, action2, Refresh, Close]. The click listener gets the same array so it
		// can map an index back to an item.
		CharSequence[] names = StatusChoices.of(status, activity.getString(R.string.refresh), activity.getString(R.string.close));
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(names, new ModuleItemClickListener2(this, status, activity, names)).show();
	}

	public static BaseActivity getActivity(ModulePageView v) {
		return v.activity;
	}

	public static View getContentView(ModulePageView v) {
		return v.contentView;
	}

	public static WebView getWebView(ModulePageView v) {
		return v.webView;
	}

	public static ModulePageLayout getRenderer(ModulePageView v) {
		return v.renderer;
	}

	public static ModulePageInfo getPageData(ModulePageView v) {
		return v.pageData;
	}

	/**
	 * Replaces the page data: the same field that getPageData reads and refresh shows.
	 */
	public static void setStatus(ModulePageView v, ModulePageInfo page) {
		v.pageData = page;
	}

	/**
	 * Reads from the ActionItem stored by init.
	 */
	public static int getModuleId(ModulePageView v) {
		return v.item.moduleId;
	}

	public static String getParams(ModulePageView v) {
		return v.item.actionParam;
	}

	public static Handler getHandler(ModulePageView v) {
		return v.handler;
	}

	public static Runnable getLoadTask(ModulePageView v) {
		return v.loadTask;
	}

	public static LoadingDialog getProgressDialog(ModulePageView v) {
		return v.progressDialog;
	}

	public static boolean isLoading(ModulePageView v) {
		return v.loading;
	}

	public static void setLoading(ModulePageView v, boolean loading) {
		v.loading = loading;
	}

	/**
	 * Posts rather than runs directly, so the load thread can call it and the update still runs on
	 * the handler's thread.
	 */
	public static void onLoaded(ModulePageView v) {
		v.handler.post(new ModuleContentUpdater(v));
	}

	/** Puts the page's title and menu back on the screen. */
	public static void refresh(ModulePageView v) {
		// Does nothing until page data has been set.
		if (v.pageData != null) {
			v.activity.showTitleAndList(v.pageData.title, v.pageData.menuItems);
		}
	}

	/**
	 * Each call starts a new thread running the same loadTask. The loading flag is not checked
	 * here.
	 */
	public static void reload(ModulePageView v) {
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}
}
