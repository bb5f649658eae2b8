/*
 * Abstract base for content lists that carry a label strip. It holds the current request, the list
 * data, paging and loading state, and the content, list and label collections that subclasses
 * fill. Subclasses inflate a layout containing a GridView with id labelstrip and supply
 * labelAdapter. init must run before showLabels or pickLabel, because it finds that strip.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ListInfo;
import unnamed.PageInfo;

/**
 * 带标签条的内容列表（普通、方格、画廊、图文方格）共有的部分：请求、已取到的页、加载标志、内容与标签条。
 */
abstract class LabelledListView extends LinearLayout {
	BaseActivity activity;
	ActionItem request;
	ListInfo data;
	/**
	 * Pages are numbered from 1.
	 */
	int page = 1;
	/**
	 * Overwritten from each PageInfo passed to showLabels.
	 */
	int pageCount = 1;
	int lastFirstVisible = -1;
	/**
	 * Index into labels. It is -1 when the picked label is not in the list.
	 */
	int selectedLabel;
	boolean loading;
	/** 下次取到的页替换列表（从第一页重新加载） */
	boolean clearOnLoad;
	/** 取列表时的 fresh 参数 */
	boolean firstLoad;
	ArrayList contentItems = new ArrayList();
	ArrayList listItems = new ArrayList();
	ArrayList labels = new ArrayList();
	GridView labelView;

	LabelledListView(Context context, int layout) {
		super(context);
		LayoutInflater.from(context).inflate(layout, this);
	}

	void init(BaseActivity activity, ActionItem actionItem, ListInfo listInfo) {
		this.activity = activity;
		this.request = actionItem;
		this.data = listInfo;
		labelView = (GridView) findViewById(R.id.labelstrip);
	}

	abstract BaseAdapter labelAdapter();

	/** 第一页：页数与标签条。 */
	void showLabels(PageInfo pageInfo) {
		pageCount = pageInfo.pageCount;
		// The adapter check sets the strip up only once, so later pages do not rebuild it. A list
		// with no labels leaves the strip untouched.
		if (labelView.getAdapter() == null && data.labels.size() > 0) {
			labels = data.labels;
			// One column per label keeps the strip on a single row, e.g. 4 labels give 4 columns.
			labelView.setNumColumns(labels.size());
			labelView.setAdapter(labelAdapter());
			labelView.setVisibility(View.VISIBLE);
		}
	}

	/** 选中一个标签：之后按它的请求加载。 */
	void pickLabel(ActionItem label) {
		request = label;
		// indexOf compares with equals, so a label object that is not in labels gives -1.
		selectedLabel = labels.indexOf(label);
		((BaseAdapter) labelView.getAdapter()).notifyDataSetChanged();
	}
}
