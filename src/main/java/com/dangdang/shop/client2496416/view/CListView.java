package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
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
public class CListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem request;
	private ListInfo pageData;
	private int pageIndex = 1;
	private int pageCount = 1;
	private int pageMode;
	private int listStyle;
	private int lastFirstVisible = -1;
	private int selectedLabel;
	private boolean loading;
	private boolean refresh;
	private boolean cancelled;
	private boolean requestParams;
	private ArrayList contentItems = new ArrayList();
	private ArrayList listItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private ListPage listPage = new ListPage();
	private Handler uiHandler = new Handler();
	private Runnable loadTask = new LoadDataRunnable(this);
	private ListView listView;
	private GridView labelView;
	private View progressView;

	public CListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.content_list, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem;
		this.listStyle = actionItem.style;
		this.pageData = listInfo;
		listView = (ListView) findViewById(R.id.contentlist);
		labelView = (GridView) findViewById(R.id.labelstrip);
		progressView = findViewById(R.id.loadprogress);
		listView.setOnScrollListener(new WeShopMyOrderView.ListScrollListener(new ListScrollLoadListener(this)));
		activity.setResumeListener(new ListRefreshCallback(this));
		activity.setBackListener(new ListUpdateCallback(this));
		new UpdateListRunnable(this).run();
	}

	/** 第一页：页数与标签条。 */
	public void initPageInfo(PageInfo pageInfo) {
		pageCount = pageInfo.pageCount;
		if (labelView.getAdapter() == null && pageData.labels.size() > 0) {
			labels = pageData.labels;
			labelView.setNumColumns(labels.size());
			labelView.setAdapter(new LabelListAdapter2(this, activity, labels));
			labelView.setVisibility(View.VISIBLE);
		}
	}

	/** 请求失败时显示服务器的消息与建议的动作，最后一项为重试。 */
	public void showStatus(BaseActivity activity, StatusInfo status) {
		loading = false;
		progressView.setVisibility(View.GONE);
		int count = status.actions.size() + (status.noRetry ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			items[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.noRetry) {
			items[count - 1] = activity.getString(R.string.retry);
		}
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
		return v.pageIndex;
	}

	public static int setPageNumber(CListView v, int page) {
		return v.pageIndex = page;
	}

	public static int nextPage(CListView v) {
		return ++v.pageIndex;
	}

	public static int getPageCount(CListView v) {
		return v.pageCount;
	}

	public static ListInfo getPageData(CListView v) {
		return v.pageData;
	}

	public static ListInfo setPageData(CListView v, ListInfo data) {
		return v.pageData = data;
	}

	public static boolean setLoading(CListView v, boolean loading) {
		return v.loading = loading;
	}

	public static boolean isLoading(CListView v) {
		return v.loading;
	}

	public static boolean setRefresh(CListView v, boolean refresh) {
		return v.refresh = refresh;
	}

	public static boolean isClearPending(CListView v) {
		return v.refresh;
	}

	public static boolean setCancelled(CListView v, boolean cancelled) {
		return v.cancelled = cancelled;
	}

	public static Runnable getLoadTask(CListView v) {
		return v.loadTask;
	}

	public static void refreshList(CListView v) {
		v.uiHandler.post(new UpdateListRunnable(v));
	}

	public static ActionItem getRequest(CListView v) {
		return v.request;
	}

	public static boolean getRequestParams(CListView v) {
		return v.requestParams;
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
		v.request = label;
		v.selectedLabel = v.labels.indexOf(label);
		((BaseAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
	}

	/** 从第一页重新加载（标签、返回刷新）。 */
	public static void reload(CListView v, BaseActivity activity) {
		v.pageIndex = 1;
		v.refresh = true;
		v.lastFirstVisible = -1;
		showProgress(v);
		new Thread(v.loadTask).start();
	}

	public static int updatePageInfo(CListView v, PageInfo pageInfo) {
		return v.pageCount = pageInfo.pageCount;
	}
}
