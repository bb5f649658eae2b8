/*
 * A gallery list with a label strip, built on LabelledListView with the content_gallery layout.
 * init sets up the base and creates the progress dialog. It then hooks selection and click
 * listeners on the gallery and resume and back listeners on the activity, and runs GalleryLoadTask
 * once on the calling thread. Fetches run fetchTask on a new thread, and onFetched posts
 * GalleryLoadTask to the GalleryHandler, so the gallery is updated on the handler's thread. Paging
 * fields inherited from LabelledListView are shared with the helpers through the static accessors.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.BaseAdapter;
import android.widget.Gallery;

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
public class CListGalleryView extends LabelledListView {
	/**
	 * A GalleryHandler tied to this view; onFetched posts the load task through it.
	 */
	public Handler handler = new GalleryHandler(this);
	private Runnable fetchTask = new GalleryFetchTask(this);
	private LoadingDialog progressDialog;
	private Gallery gallery;

	public CListGalleryView(Context context) {
		super(context, R.layout.content_gallery);
	}

	public void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		super.init(activity, actionItem, listInfo);
		progressDialog = LoadingDialog.show(activity);
		gallery = (Gallery) findViewById(R.id.contentgallery);
		// The selection listener is given the first ListInfo passed to init.
		gallery.setOnItemSelectedListener(new GallerySelectListener(this, listInfo));
		gallery.setOnItemClickListener(new GalleryItemClickListener2(this));
		activity.setResumeListener(new GalleryRefreshCallback(this));
		activity.setBackListener(new GalleryUpdateCallback(this));
		// Runs at once on the calling thread rather than through the handler.
		new GalleryLoadTask(this).run();
	}

	/**
	 * Supplies a GalleryLabelAdapter over the inherited labels list.
	 */
	BaseAdapter labelAdapter() {
		return new GalleryLabelAdapter(this, labels);
	}

	/** 第一页：页数与标签条。 */
	public void showEmptyView(PageInfo pageInfo) {
		showLabels(pageInfo);
	}

	/** 请求失败时显示服务器的消息与建议的动作，最后一项为重试。 */
	public void showResult(BaseActivity activity, StatusInfo status) {
		// Clears the loading flag; the progress dialog is left as it is.
		loading = false;
		// Only a retry label is passed; the second label slot is null.
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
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
		// Two thirds of the screen width: a 480-pixel screen gives 480*2/3 = 320, while
		// getImageHeight gives 240.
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

	/**
	 * Returns the firstLoad flag.
	 */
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
		// Delegates to the inherited pickLabel.
		v.pickLabel(label);
	}

	/**
	 * Returns clearOnLoad.
	 */
	public static boolean isRefresh(CListGalleryView v) {
		return v.clearOnLoad;
	}

	public static boolean setRefresh(CListGalleryView v, boolean refresh) {
		return v.clearOnLoad = refresh;
	}

	public static boolean isLoading(CListGalleryView v) {
		return v.loading;
	}

	public static boolean setLoading(CListGalleryView v, boolean loading) {
		return v.loading = loading;
	}

	public static int setHeader(CListGalleryView v, PageInfo pageInfo) {
		// Stores the page count from the page info and returns it.
		return v.pageCount = pageInfo.pageCount;
	}

	public static void onFetched(CListGalleryView v) {
		v.handler.post(new GalleryLoadTask(v));
	}

	/** 从第一页重新加载。 */
	public static void refresh(CListGalleryView v) {
		v.page = 1;
		// Sets clearOnLoad and shows the dialog before fetchTask starts on a new thread.
		v.clearOnLoad = true;
		v.progressDialog.show();
		new Thread(v.fetchTask).start();
	}
}
