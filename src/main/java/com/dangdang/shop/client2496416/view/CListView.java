/*
 * Shows a labelled list in a plain ListView and pages through it, using the paging and label state
 * inherited from LabelledListView. init records the action's style, wraps ListScrollLoadListener
 * in WeShopMyOrderView.ListScrollListener as the scroll listener, sets the activity's resume and
 * back callbacks, and runs UpdateListRunnable once directly. reload resets paging, shows the
 * inline progress view and runs loadTask on a new thread. refreshList posts a fresh
 * UpdateListRunnable through uiHandler, and showStatus hides the progress view and offers the
 * server's actions after a failure. The static accessors let the helper classes read and write
 * this state.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ItemClickListener4;
import unnamed.LabelListAdapter2;
import unnamed.ListInfo;
import unnamed.ListPage;
import unnamed.ListRefreshCallback;
import unnamed.ListScrollLoadListener;
import unnamed.ListUpdateCallback;
import unnamed.LoadDataRunnable;
import unnamed.PageInfo;
import unnamed.StatusInfo;
import unnamed.UpdateListRunnable;

/**
 * 普通列表（样式 5、6 及未知样式）：标签条、内容列表，滚动到底加载下一页。
 */
public class CListView extends LabelledListView {
	private int pageMode;
	private int listStyle;
	/**
	 * One ListPage per view, created with the view and never replaced in this class.
	 */
	private ListPage listPage = new ListPage();
	/**
	 * Bound to the thread that constructs the view; refreshList posts its updates here.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * One runnable instance, started on a new Thread by each reload.
	 */
	private Runnable loadTask = new LoadDataRunnable(this);
	private ListView listView;
	/**
	 * Loading is shown by this inline view instead of a dialog; showProgress reveals it and
	 * showStatus hides it.
	 */
	private View progressView;

	public CListView(Context context) {
		super(context, R.layout.content_list);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		super.init(activity, actionItem, listInfo);
		// The style is captured once at init; getListStyle returns this copy, not the action's
		// current value.
		this.listStyle = actionItem.style;
		listView = (ListView) findViewById(R.id.contentlist);
		progressView = findViewById(R.id.loadprogress);
		// The load listener is wrapped in another scroll listener, which receives the scroll
		// events first.
		listView.setOnScrollListener(new WeShopMyOrderView.ListScrollListener(new ListScrollLoadListener(this)));
		activity.setResumeListener(new ListRefreshCallback(this));
		activity.setBackListener(new ListUpdateCallback(this));
		// Run directly, so the first list update happens on the calling thread before init
		// returns.
		new UpdateListRunnable(this).run();
	}

	BaseAdapter labelAdapter() {
		// Unlike the grid variant, this adapter also receives the activity.
		return new LabelListAdapter2(this, activity, labels);
	}

	/** 第一页：页数与标签条。 */
	public void initPageInfo(PageInfo pageInfo) {
		showLabels(pageInfo);
	}

	/** 请求失败时显示服务器的消息与建议的动作，最后一项为重试。 */
	public void showStatus(BaseActivity activity, StatusInfo status) {
		// Cleared on failure so the loading flag does not stay set once the request has ended.
		loading = false;
		progressView.setVisibility(View.GONE);
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
		// ItemClickListener4 gets this same items array, so the picked index matches these
		// entries.
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ItemClickListener4(this, status, activity, items)).show();
	}

	public static BaseActivity getActivity(CListView v) {
		return v.activity;
	}

	public static ListView getListView(CListView v) {
		return v.listView;
	}

	public static ListPage getListPage(CListView v) {
		return v.listPage;
	}

	public static Handler getUiHandler(CListView v) {
		return v.uiHandler;
	}

	public static ArrayList getContentItems(CListView v) {
		return v.contentItems;
	}

	public static ArrayList getListItems(CListView v) {
		return v.listItems;
	}

	public static int getListStyle(CListView v) {
		return v.listStyle;
	}

	public static int getPageMode(CListView v) {
		return v.pageMode;
	}

	public static int getPageIndex(CListView v) {
		return v.page;
	}

	public static int setPageNumber(CListView v, int page) {
		return v.page = page;
	}

	public static int nextPage(CListView v) {
		// Pre-increments and returns the new value: with page 3, the call returns 4.
		return ++v.page;
	}

	public static int getPageCount(CListView v) {
		return v.pageCount;
	}

	public static ListInfo getPageData(CListView v) {
		return v.data;
	}

	public static ListInfo setPageData(CListView v, ListInfo data) {
		return v.data = data;
	}

	public static boolean setLoading(CListView v, boolean loading) {
		return v.loading = loading;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static boolean setRefresh(CListView v, boolean refresh) {
		// Writes the inherited clearOnLoad flag, which reload also sets.
		return v.clearOnLoad = refresh;
	}

	public static boolean isClearPending(CListView v) {
		return v.clearOnLoad;
	}

	public static boolean setCancelled(CListView v, boolean cancelled) {
		// Writes the inherited firstLoad flag, the same one getRequestParams reads.
		return v.firstLoad = cancelled;
	}

	public static Runnable getLoadTask(CListView v) {
		return v.loadTask;
	}

	public static void refreshList(CListView v) {
		// Posted so the list update runs on uiHandler's thread even when called from the load
		// thread.
		v.uiHandler.post(new UpdateListRunnable(v));
	}

	public static ActionItem getRequest(CListView v) {
		return v.request;
	}

	public static boolean getRequestParams(CListView v) {
		return v.firstLoad;
	}

	public static View getProgressView(CListView v) {
		return v.progressView;
	}

	public static void showProgress(CListView v) {
		v.progressView.setVisibility(View.VISIBLE);
	}

	public static int getLastFirstVisible(CListView v) {
		return v.lastFirstVisible;
	}

	public static int setLastFirstVisible(CListView v, int first) {
		return v.lastFirstVisible = first;
	}

	public static int getSelectedLabelIndex(CListView v) {
		return v.selectedLabel;
	}

	public static void selectLabel(CListView v, ActionItem label) {
		v.pickLabel(label);
	}

	/** 从第一页重新加载（标签、返回刷新）。 */
	public static void reload(CListView v, BaseActivity activity) {
		// State is reset before the thread starts, so the load sees page 1, clearOnLoad set and
		// lastFirstVisible at -1.
		v.page = 1;
		v.clearOnLoad = true;
		v.lastFirstVisible = -1;
		showProgress(v);
		new Thread(v.loadTask).start();
	}

	public static int updatePageInfo(CListView v, PageInfo pageInfo) {
		// Stores and returns the page count taken from the server's page info.
		return v.pageCount = pageInfo.pageCount;
	}
}
