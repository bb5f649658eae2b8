package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.GalleryFetchTask;
import unnamed.GalleryHandler;
import unnamed.GalleryItemClickListener2;
import unnamed.GalleryItemClickListener3;
import unnamed.GalleryLabelAdapter;
import unnamed.GalleryLoadTask;
import unnamed.GalleryRefreshCallback;
import unnamed.GallerySelectListener;
import unnamed.GalleryUpdateCallback;
import unnamed.ListInfo;
import unnamed.LoadingDialog;
import unnamed.PageInfo;
import unnamed.StatusInfo;

/**
 * 焦点图画廊列表（样式 2）：标签条与画廊，选中最后一项时加载下一页。
 */
public class CListGalleryView extends LinearLayout {
	public Handler handler = new GalleryHandler(this);
	private BaseActivity activity;
	private ActionItem request;
	private ListInfo data;
	private int page = 1;
	private int pageCount = 1;
	private int selectedLabel;
	private boolean loading;
	private boolean refresh;
	private boolean firstLoad;
	private ArrayList contentItems = new ArrayList();
	private ArrayList listItems = new ArrayList();
	private ArrayList labels = new ArrayList();
	private Runnable fetchTask = new GalleryFetchTask(this);
	private LoadingDialog progressDialog;
	private Gallery gallery;
	private GridView labelView;

	public CListGalleryView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.content_gallery, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem;
		this.data = listInfo;
		progressDialog = LoadingDialog.show(activity);
		gallery = (Gallery) findViewById(R.id.contentgallery);
		labelView = (GridView) findViewById(R.id.labelstrip);
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, listInfo));
		gallery.setOnItemClickListener(new GalleryItemClickListener2(this));
		activity.setResumeListener(new GalleryRefreshCallback(this));
		activity.setBackListener(new GalleryUpdateCallback(this));
		new GalleryLoadTask(this).run();
	}

	/** 第一页：页数与标签条。 */
	public void showEmptyView(PageInfo pageInfo) {
		pageCount = pageInfo.pageCount;
		if (labelView.getAdapter() == null && data.labels.size() > 0) {
			labels = data.labels;
			labelView.setNumColumns(labels.size());
			labelView.setAdapter(new GalleryLabelAdapter(this, labels));
			labelView.setVisibility(View.VISIBLE);
		}
	}

	/** 请求失败时显示服务器的消息与建议的动作，最后一项为重试。 */
	public void showResult(BaseActivity activity, StatusInfo status) {
		loading = false;
		int count = status.actions.size() + (status.noRetry ? 0 : 1);
		CharSequence[] items = new CharSequence[count];
		for (int i = 0; i < status.actions.size(); i++) {
			items[i] = ((ActionItem) status.actions.get(i)).title;
		}
		if (!status.noRetry) {
			items[count - 1] = activity.getString(R.string.retry);
		}
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new GalleryItemClickListener3(this, status, activity, items)).show();
	}

	public static BaseActivity getActivity(CListGalleryView v) {
		return v.activity;
	}

	public static ArrayList getContentItems(CListGalleryView v) {
		return v.contentItems;
	}

	public static ArrayList getListItems(CListGalleryView v) {
		return v.listItems;
	}

	public static ListInfo getData(CListGalleryView v) {
		return v.data;
	}

	public static ListInfo setData(CListGalleryView v, ListInfo data) {
		return v.data = data;
	}

	public static Runnable getFetchTask(CListGalleryView v) {
		return v.fetchTask;
	}

	public static Gallery getGallery(CListGalleryView v) {
		return v.gallery;
	}

	public static int getImageWidth(CListGalleryView v) {
		return v.activity.screenWidth * 2 / 3;
	}

	public static int getImageHeight(CListGalleryView v) {
		return v.activity.screenWidth / 2;
	}

	public static LoadingDialog getProgressDialog(CListGalleryView v) {
		return v.progressDialog;
	}

	public static LoadingDialog setProgressDialog(CListGalleryView v, LoadingDialog dialog) {
		return v.progressDialog = dialog;
	}

	public static int getPage(CListGalleryView v) {
		return v.page;
	}

	public static int setPage(CListGalleryView v, int page) {
		return v.page = page;
	}

	public static int nextPage(CListGalleryView v) {
		return ++v.page;
	}

	public static int getPageCount(CListGalleryView v) {
		return v.pageCount;
	}

	public static ActionItem getParams(CListGalleryView v) {
		return v.request;
	}

	public static boolean getOptions(CListGalleryView v) {
		return v.firstLoad;
	}

	public static boolean setFirstLoad(CListGalleryView v, boolean firstLoad) {
		return v.firstLoad = firstLoad;
	}

	public static int getSelectedLabelIndex(CListGalleryView v) {
		return v.selectedLabel;
	}

	public static void setSelectedLabel(CListGalleryView v, ActionItem label) {
		v.request = label;
		v.selectedLabel = v.labels.indexOf(label);
		((BaseAdapter) v.labelView.getAdapter()).notifyDataSetChanged();
	}

	public static boolean isRefresh(CListGalleryView v) {
		return v.refresh;
	}

	public static boolean setRefresh(CListGalleryView v, boolean refresh) {
		return v.refresh = refresh;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static boolean setLoading(CListGalleryView v, boolean loading) {
		return v.loading = loading;
	}

	public static int setHeader(CListGalleryView v, PageInfo pageInfo) {
		return v.pageCount = pageInfo.pageCount;
	}

	public static void onFetched(CListGalleryView v) {
		v.handler.post(new GalleryLoadTask(v));
	}

	/** 从第一页重新加载。 */
	public static void refresh(CListGalleryView v) {
		v.page = 1;
		v.refresh = true;
		v.progressDialog.show();
		new Thread(v.fetchTask).start();
	}
}
