/*
 * A paged list screen inflated from content_list. init takes the page count from the first result,
 * hooks scroll, resume and back listeners, and runs FullViewUpdateTask once on the calling thread
 * to show that result. Later fetches run fetchTask on a new thread. showResults then records the
 * new page count and posts FullViewUpdateTask to the handler, so the merge happens on the
 * handler's thread. Paging state and both item lists are shared with those helpers through the
 * static accessors.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.FullViewItemClickListener;
import unnamed.FullViewLoadListener;
import unnamed.FullViewRefreshListener2;
import unnamed.FullViewScrollListener;
import unnamed.FullViewSearchTask;
import unnamed.FullViewUpdateTask;
import unnamed.ListInfo;
import unnamed.ListPage;
import unnamed.StatusInfo;

/**
 * 通栏列表（样式 4，也用于搜索结果）：微博式的行，滚动到底加载下一页。
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private ListInfo result;
	/**
	 * The page number, starting at 1; nextPage pre-increments it, so from 1 it returns 2.
	 */
	private int page = 1;
	private int totalPages = 1;
	/**
	 * -1 until a helper sets it, and set back to -1 by loadNextPage.
	 */
	private int currentPage = -1;
	private boolean loading;
	private boolean refresh;
	private boolean searching;
	/**
	 * Both lists are created once and handed out by reference to the helpers.
	 */
	private ArrayList goodsItems = new ArrayList();
	private ArrayList listItems = new ArrayList();
	private ListPage listPage = new ListPage();
	private Handler handler = new Handler();
	private Runnable fetchTask = new FullViewSearchTask(this);
	private ListView listView;
	private View progressView;

	public CListFullView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.content_list, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem;
		this.result = listInfo;
		// Taken from the first result's page info; showResults overwrites it after each fetch.
		this.totalPages = listInfo.pageInfo.pageCount;
		listView = (ListView) findViewById(R.id.contentlist);
		progressView = findViewById(R.id.loadprogress);
		// The scroll listener is wrapped in WeShopMyOrderView.ListScrollListener before it is
		// attached.
		listView.setOnScrollListener(new WeShopMyOrderView.ListScrollListener(new FullViewScrollListener(this)));
		activity.setResumeListener(new FullViewRefreshListener2(this));
		activity.setBackListener(new FullViewLoadListener(this));
		// Runs at once on the calling thread rather than through the handler.
		new FullViewUpdateTask(this).run();
	}

	/** 请求失败时显示服务器的消息与建议的动作，最后一项为重试。 */
	public void showResult(StatusInfo status) {
		// Clearing loading and hiding the progress view happen before the choices are shown.
		loading = false;
		progressView.setVisibility(View.GONE);
		// Only a retry label is passed; the second label slot is null.
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new FullViewItemClickListener(this, status, items)).show();
	}

	public static BaseActivity getContext(CListFullView v) {
		return v.activity;
	}

	public static ListView getListView(CListFullView v) {
		return v.listView;
	}

	public static ArrayList getGoodsItems(CListFullView v) {
		return v.goodsItems;
	}

	public static ArrayList getListItems(CListFullView v) {
		return v.listItems;
	}

	public static ListPage getListPage(CListFullView v) {
		return v.listPage;
	}

	public static ListInfo getResult(CListFullView v) {
		return v.result;
	}

	public static ListInfo setResult(CListFullView v, ListInfo result) {
		return v.result = result;
	}

	public static Runnable getFetchTask(CListFullView v) {
		return v.fetchTask;
	}

	public static Handler getHandler(CListFullView v) {
		return v.handler;
	}

	public static int getPage(CListFullView v) {
		return v.page;
	}

	public static int setPage(CListFullView v, int page) {
		return v.page = page;
	}

	public static int nextPage(CListFullView v) {
		return ++v.page;
	}

	public static int getTotalPages(CListFullView v) {
		return v.totalPages;
	}

	public static int getCurrentPage(CListFullView v) {
		return v.currentPage;
	}

	public static int setCurrentPage(CListFullView v, int first) {
		return v.currentPage = first;
	}

	public static boolean isLoading(CListFullView v) {
		return v.loading;
	}

	public static boolean setLoading(CListFullView v, boolean loading) {
		return v.loading = loading;
	}

	public static boolean isRefreshing(CListFullView v) {
		return v.refresh;
	}

	public static boolean setRefresh(CListFullView v, boolean refresh) {
		return v.refresh = refresh;
	}

	public static boolean setSearching(CListFullView v, boolean searching) {
		return v.searching = searching;
	}

	/**
	 * Returns the searching flag.
	 */
	public static boolean getSortOrder(CListFullView v) {
		return v.searching;
	}

	public static ActionItem getRequest(CListFullView v) {
		return v.request;
	}

	public static View getProgressView(CListFullView v) {
		return v.progressView;
	}

	public static void beginLoad(CListFullView v) {
		v.progressView.setVisibility(View.VISIBLE);
	}

	/** 取到一页后：记下总页数，在界面线程合并。 */
	public static void showResults(CListFullView v) {
		// The total page count is taken from the newest result before the merge is posted.
		v.totalPages = v.result.pageInfo.pageCount;
		v.handler.post(new FullViewUpdateTask(v));
	}

	public static void refreshDisplay(CListFullView v) {
		// Passes the current result to the activity's showListInfo.
		v.activity.showListInfo(v.result);
	}

	/** 从第一页重新加载。 */
	public static void loadNextPage(CListFullView v) {
		// Besides page 1, this sets refresh and puts currentPage back to -1, then shows the
		// progress view and starts fetchTask on a new thread.
		v.page = 1;
		v.refresh = true;
		v.currentPage = -1;
		beginLoad(v);
		new Thread(v.fetchTask).start();
	}
}
