/*
 * Read-only view of one receiver address. init splits fullAddress into province, city, district
 * and street, shows the street address, consignee and phone, and wires the edit and submit buttons
 * plus a result listener on the activity. Other classes reach the activity, dialog, info and every
 * text view through the static accessors. setReceiverInfo only replaces the stored info and does
 * not redraw anything, so a caller that swaps it must update the text views itself.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.AddressEditClickListener;
import unnamed.AddressSubmitClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResultListener;

/**
 * 收货地址详情：地区、街道、收货人、电话；可修改，可设为默认地址。
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfo receiverInfo;
	private LoadingDialog progressDialog;
	private Handler handler = new Handler();
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private TextView streetView;
	private TextView addressView;
	private TextView consigneeView;
	private TextView phoneView;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		inflate(context, R.layout.shop_address_detail, this);
	}

	public void init(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		this.receiverInfo = info;
		// The loading dialog is kept so that other classes can reach it through progressDialogOf.
		progressDialog = LoadingDialog.show(activity);
		activity.showTitleAndList(activity.getString(R.string.acct_address_detail), null);
		provinceView = (TextView) findViewById(R.id.tvProvince);
		cityView = (TextView) findViewById(R.id.tvCity);
		districtView = (TextView) findViewById(R.id.tvDistrict);
		streetView = (TextView) findViewById(R.id.tvStreet);
		addressView = (TextView) findViewById(R.id.tvAddress);
		consigneeView = (TextView) findViewById(R.id.tvConsignee);
		phoneView = (TextView) findViewById(R.id.tvPhone);
		// Padding with four spaces and splitting with limit -1 leaves at least five parts, so all
		// four indexes below exist. "P C D S" fills all four; "P C" leaves the district and street
		// empty.
		String[] parts = (info.fullAddress + "    ").split(" ", -1);
		provinceView.setText(parts[0]);
		cityView.setText(parts[1]);
		districtView.setText(parts[2]);
		streetView.setText(parts[3]);
		addressView.setText(info.address);
		consigneeView.setText(info.receiverName);
		phoneView.setText(info.mobile);
		findViewById(R.id.btnEdit).setOnClickListener(new AddressEditClickListener(this));
		findViewById(R.id.btnSubmit).setOnClickListener(new AddressSubmitClickListener(this));
		// Registered last, after the text views are cached, so the listener can reach them through
		// the accessors.
		activity.setActivityResultListener(new ReceiverInfoResultListener(this));
	}

	public static BaseActivity activityOf(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static LoadingDialog progressDialogOf(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}

	public static ReceiverInfo receiverInfoOf(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static ReceiverInfo setReceiverInfo(WeShopReceiverAddressDetailView v, ReceiverInfo info) {
		// Returns the info just stored; the text views keep their old contents.
		return v.receiverInfo = info;
	}

	public static Handler handlerOf(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	public static TextView provinceViewOf(WeShopReceiverAddressDetailView v) {
		return v.provinceView;
	}

	public static TextView cityViewOf(WeShopReceiverAddressDetailView v) {
		return v.cityView;
	}

	public static TextView districtViewOf(WeShopReceiverAddressDetailView v) {
		return v.districtView;
	}

	public static TextView streetViewOf(WeShopReceiverAddressDetailView v) {
		return v.streetView;
	}

	public static TextView addressViewOf(WeShopReceiverAddressDetailView v) {
		return v.addressView;
	}

	public static TextView consigneeViewOf(WeShopReceiverAddressDetailView v) {
		return v.consigneeView;
	}

	public static TextView phoneViewOf(WeShopReceiverAddressDetailView v) {
		return v.phoneView;
	}
}
