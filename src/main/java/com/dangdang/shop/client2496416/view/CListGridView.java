/*
 * Shows a labelled list as a three-column grid and pages through it, using the paging and label
 * state inherited from LabelledListView (page, pageCount, clearOnLoad, loading, firstLoad,
 * lastFirstVisible, selectedLabel). init wires the grid's scroll, selection and touch listeners
 * and the activity's resume and back callbacks, then runs one DataUpdateTask directly. startLoad
 * resets paging and runs loadRunnable on a new thread. onLoadSuccess posts a fresh DataUpdateTask
 * through the handler, and showStatus handles a failed request. The static accessors let the
 * helper classes, which take this view in their constructors, read and write its private and
 * inherited state.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DataUpdateTask;
import unnamed.GridItemSelectListener;
import unnamed.GridLabelClickListener;
import unnamed.GridLoadCallback;
import unnamed.GridRefreshCallback;
import unnamed.LabelListAdapter;
import unnamed.ListInfo;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadTask;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;
import unnamed.PageInfo;
import unnamed.StatusInfo;

/**
 * 图片方格列表（样式 1）：标签条、三列方格，滚动到底加载下一页。
 */
public class CListGridView extends LabelledListView {
	/**
	 * Shared by setNumColumns in init and by getCellSize, so the column count and the cell width
	 * always use the same divisor.
	 */
	private static final int COLUMNS = 3;
	/**
	 * Built with no looper argument, so it binds to the thread that constructs the view, and
	 * posted tasks run there.
	 */
	private Handler handler = new Handler();
	/**
	 * One runnable instance is reused for every load; startLoad starts it on a new Thread each
	 * time.
	 */
	private Runnable loadRunnable = new LoadTask(this);
	private LoadingDialog progressDialog;
	private GridView gridView;

	public CListGridView(Context context) {
		super(context, R.layout.content_grid);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		super.init(activity, actionItem, listInfo);
		// Created in init through LoadingDialog.show; showStatus dismisses it and startLoad shows
		// it again.
		progressDialog = LoadingDialog.show(activity);
		gridView = (GridView) findViewById(R.id.contentgrid);
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(new LoadMoreScrollListener(this));
		gridView.setOnItemSelectedListener(new GridItemSelectListener(this));
		gridView.setOnTouchListener(new NoOpTouchListener(this));
		activity.setResumeListener(new GridRefreshCallback(this));
		activity.setBackListener(new GridLoadCallback(this));
		// Run directly rather than posted, so the first update happens on the calling thread
		// before init returns; later updates come through onLoadSuccess.
		new DataUpdateTask(this).run();
	}

	/**
	 * Supplies the adapter for the inherited label strip, built over the inherited labels list.
	 */
	BaseAdapter labelAdapter() {
		return new LabelListAdapter(this, labels);
	}

	/** 第一页：页数与标签条。 */
	public void showPageInfo(PageInfo pageInfo) {
		showLabels(pageInfo);
	}

	/** 请求失败时显示服务器的消息与建议的动作，最后一项为重试。 */
	public void showStatus(BaseActivity activity, StatusInfo status) {
		// Cleared on failure so the loading flag does not stay set after the request has ended.
		loading = false;
		progressDialog.dismiss();
		// GridLabelClickListener gets this same items array, so the index the user picks is
		// resolved against exactly these entries.
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new GridLabelClickListener(this, status, activity, items)).show();
	}

	public static BaseActivity getHostActivity(CListGridView v) {
		return v.activity;
	}

	public static int getCellSize(CListGridView v) {
		// Integer division: a screen width of 1080 gives 360 px per cell, and 1000 gives 333,
		// dropping the remainder.
		return v.activity.screenWidth / COLUMNS;
	}

	public static ArrayList getContentItems(CListGridView v) {
		return v.contentItems;
	}

	public static ArrayList getListItems(CListGridView v) {
		return v.listItems;
	}

	public static GridView getGridView(CListGridView v) {
		return v.gridView;
	}

	public static Handler getHandler(CListGridView v) {
		return v.handler;
	}

	public static int getLastFirstVisible(CListGridView v) {
		return v.lastFirstVisible;
	}

	public static int setLastFirstVisible(CListGridView v, int first) {
		return v.lastFirstVisible = first;
	}

	public static Runnable getLoadRunnable(CListGridView v) {
		return v.loadRunnable;
	}

	public static LoadingDialog getProgressDialog(CListGridView v) {
		return v.progressDialog;
	}

	public static int getPageIndex(CListGridView v) {
		return v.page;
	}

	public static int setPage(CListGridView v, int page) {
		return v.page = page;
	}

	/**
	 * Pre-increments and returns the new value, so with page 1 the call returns 2.
	 */
	public static int nextPage(CListGridView v) {
		return ++v.page;
	}

	public static int getPageCount(CListGridView v) {
		return v.pageCount;
	}

	public static ActionItem getRequest(CListGridView v) {
		return v.request;
	}

	/**
	 * Returns the inherited firstLoad flag.
	 */
	public static boolean getLoadParam(CListGridView v) {
		return v.firstLoad;
	}

	public static boolean setFirstLoad(CListGridView v, boolean firstLoad) {
		return v.firstLoad = firstLoad;
	}

	public static ListInfo getResult(CListGridView v) {
		return v.data;
	}

	public static ListInfo setResult(CListGridView v, ListInfo result) {
		return v.data = result;
	}

	public static int getSelectedLabelIndex(CListGridView v) {
		return v.selectedLabel;
	}

	public static void setSelectedLabel(CListGridView v, ActionItem label) {
		// Delegates to the inherited pickLabel.
		v.pickLabel(label);
	}

	public static boolean isClearOnLoad(CListGridView v) {
		return v.clearOnLoad;
	}

	public static boolean setClearOnLoad(CListGridView v, boolean clear) {
		return v.clearOnLoad = clear;
	}

	public static boolean setLoading(CListGridView v, boolean loading) {
		return v.loading = loading;
	}

	public static boolean isLoading(CListGridView v) {
		return v.loading;
	}

	public static void onLoadSuccess(CListGridView v) {
		// Posted rather than run, so the update happens on the handler's thread even when this is
		// called from the load thread.
		v.handler.post(new DataUpdateTask(v));
	}

	/** 从第一页重新加载。 */
	public static void startLoad(CListGridView v) {
		// Paging is reset before the thread starts, so the load sees page 1, clearOnLoad set, and
		// lastFirstVisible at -1, a value no real first visible position can take.
		v.page = 1;
		v.clearOnLoad = true;
		v.lastFirstVisible = -1;
		v.progressDialog.show();
		new Thread(v.loadRunnable).start();
	}

	public static int updatePageInfo(CListGridView v, PageInfo pageInfo) {
		// Stores and returns the page count reported by the server for this list.
		return v.pageCount = pageInfo.pageCount;
	}
}
