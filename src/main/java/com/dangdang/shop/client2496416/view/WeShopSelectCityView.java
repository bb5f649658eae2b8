/*
 * Shows one level of a region picker as a list, inside the layout the constructor inflates. init
 * records the activity, the level and the regions chosen before. It then opens a loading dialog,
 * sets the title, binds a CityListAdapter over info.cities and registers a CityResultListener. The
 * static getters expose that state to the adapter and listener, which both receive this view.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CityResultListener;
import unnamed.LoadingDialog;

/**
 * 选择地区的一级（0 省、1 市、2 区）；列表前几行是上几级已选的地区。
 */
public class WeShopSelectCityView extends LinearLayout {
	private BaseActivity activity;
	private int level;
	/**
	 * A raw list, stored as passed and handed back unchanged by getPreCities, so readers cast its
	 * elements.
	 */
	private ArrayList preCities;
	private LoadingDialog progressDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
		inflate(context, R.layout.shop_selectcity, this);
	}

	/**
	 * info must be non-null because info.cities is read directly. The adapter and listener are
	 * built with this view, so their later getter calls see the fields assigned here.
	 */
	public void init(BaseActivity activity, CityListInfo info, int level, ArrayList preCities) {
		this.activity = activity;
		this.level = level;
		this.preCities = preCities;
		progressDialog = LoadingDialog.show(activity);
		activity.showTitleAndList(activity.getString(R.string.acct_select_region), null);
		((ListView) findViewById(R.id.lvCity)).setAdapter(new CityListAdapter(this, activity, info.cities));
		activity.setActivityResultListener(new CityResultListener(this));
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}

	public static LoadingDialog getProgressDialog(WeShopSelectCityView v) {
		return v.progressDialog;
	}
}
