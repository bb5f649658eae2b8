/*
 * A two-column grid of image-and-text cells with a label strip, built on LabelledListView with the
 * content_grid layout. init sets up the base, creates the progress dialog, sets the column count
 * and a scroll listener on the grid, and sets resume and back listeners on the activity. It then
 * runs GridRefreshTask once on the calling thread. Reloads run loadTask on a new thread, and
 * showLoadedData posts GridRefreshTask to the handler so the grid is refreshed on the handler's
 * thread. Paging state inherited from LabelledListView is shared with the helpers through the
 * static accessors.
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
import unnamed.GridItemDialogClickListener;
import unnamed.GridRefreshCallback2;
import unnamed.GridRefreshTask;
import unnamed.GridResetCallback;
import unnamed.GridScrollListener;
import unnamed.LabelAdapter;
import unnamed.ListInfo;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.StatusInfo;

/**
 * 图文方格列表（样式 3）：标签条、两列图文格，滚动到底加载下一页。
 */
public class CListGridImgTxtView extends LabelledListView {
	/**
	 * The grid's column count; the item width is the screen width divided by it.
	 */
	private static final int COLUMNS = 2;
	private int listMode;
	private Handler handler = new Handler();
	private Runnable loadTask = new LoadDataTask(this);
	private LoadingDialog progressDialog;
	private GridView gridView;

	public CListGridImgTxtView(Context context) {
		super(context, R.layout.content_grid);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		super.init(activity, actionItem, listInfo);
		progressDialog = LoadingDialog.show(activity);
		gridView = (GridView) findViewById(R.id.contentgrid);
		gridView.setNumColumns(COLUMNS);
		gridView.setOnScrollListener(new GridScrollListener(this));
		activity.setResumeListener(new GridRefreshCallback2(this));
		activity.setBackListener(new GridResetCallback(this));
		// Runs at once on the calling thread rather than through the handler.
		new GridRefreshTask(this).run();
	}

	BaseAdapter labelAdapter() {
		// Supplies a LabelAdapter over the inherited labels list.
		return new LabelAdapter(this, labels);
	}

	/** 第一页：页数与标签条。 */
	public void showEmptyView(PageInfo pageInfo) {
		showLabels(pageInfo);
	}

	/** 请求失败时显示服务器的消息与建议的动作，最后一项为重试。 */
	public void showStatus(BaseActivity activity, StatusInfo status) {
		loading = false;
		// The dialog is dismissed before the status choices are shown.
		progressDialog.dismiss();
		// Only a retry label is passed; the second label slot is null.
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new GridItemDialogClickListener(this, status, activity, items)).show();
	}

	public static BaseActivity getActivity(CListGridImgTxtView v) {
		return v.activity;
	}

	public static ArrayList getContentItems(CListGridImgTxtView v) {
		return v.contentItems;
	}

	public static ArrayList getListItems(CListGridImgTxtView v) {
		return v.listItems;
	}

	public static ListInfo getPageData(CListGridImgTxtView v) {
		return v.data;
	}

	public static ListInfo setPageData(CListGridImgTxtView v, ListInfo data) {
		return v.data = data;
	}

	public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(CListGridImgTxtView v) {
		return v.loadTask;
	}

	public static int getItemSize(CListGridImgTxtView v) {
		// The item size equals the item width, so cells get the same value both ways.
		return getItemWidth(v);
	}

	public static int getItemWidth(CListGridImgTxtView v) {
		// Integer division: a 480-pixel screen gives 240, and so does a 481-pixel one.
		return v.activity.screenWidth / COLUMNS;
	}

	public static int getListMode(CListGridImgTxtView v) {
		return v.listMode;
	}

	public static Handler getHandler(CListGridImgTxtView v) {
		return v.handler;
	}

	public static GridView getGridView(CListGridImgTxtView v) {
		return v.gridView;
	}

	public static int getPageNumber(CListGridImgTxtView v) {
		return v.page;
	}

	public static int setPageIndex(CListGridImgTxtView v, int page) {
		return v.page = page;
	}

	public static int nextPage(CListGridImgTxtView v) {
		return ++v.page;
	}

	public static int getPageCount(CListGridImgTxtView v) {
		return v.pageCount;
	}

	public static boolean isClearOnLoad(CListGridImgTxtView v) {
		return v.clearOnLoad;
	}

	public static boolean setClearOnLoad(CListGridImgTxtView v, boolean clear) {
		return v.clearOnLoad = clear;
	}

	public static boolean setRefresh(CListGridImgTxtView v, boolean refresh) {
		// Writes firstLoad, which getQueryParams returns.
		return v.firstLoad = refresh;
	}

	public static boolean getQueryParams(CListGridImgTxtView v) {
		return v.firstLoad;
	}

	public static ActionItem getRequest(CListGridImgTxtView v) {
		return v.request;
	}

	public static int getLastFirstVisible(CListGridImgTxtView v) {
		return v.lastFirstVisible;
	}

	public static int setLastFirstVisible(CListGridImgTxtView v, int first) {
		return v.lastFirstVisible = first;
	}

	public static int getSelectedLabel(CListGridImgTxtView v) {
		return v.selectedLabel;
	}

	public static void selectLabel(CListGridImgTxtView v, ActionItem label) {
		v.pickLabel(label);
	}

	/** 从第一页重新加载。 */
	public static void reload(CListGridImgTxtView v) {
		// Besides page 1 and clearOnLoad, this sets lastFirstVisible to -1, then shows the dialog
		// and runs loadTask on a new thread.
		v.page = 1;
		v.clearOnLoad = true;
		v.lastFirstVisible = -1;
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	public static int showPageInfo(CListGridImgTxtView v, PageInfo pageInfo) {
		// Stores the page count from the page info and returns it.
		return v.pageCount = pageInfo.pageCount;
	}

	public static void showLoadedData(CListGridImgTxtView v) {
		// Posts GridRefreshTask so the loaded data is applied on the handler's thread.
		v.handler.post(new GridRefreshTask(v));
	}

	public static boolean setLoading(CListGridImgTxtView v, boolean loading) {
		return v.loading = loading;
	}

	public static boolean isLoading(CListGridImgTxtView v) {
		return v.loading;
	}
}
