/*
 * Form for adding or editing a receiver address. init titles the screen, caches the form fields
 * and, when editing, fills them in, splitting fullAddress into province, city and district. It
 * then sets the default checkbox and wires the region picker, the save button and a city-pick
 * result listener on the activity. Other classes read the form through the static accessors and
 * store a fetched city list with setCityList. init must run before any accessor, since it is the
 * only code here that assigns the view fields.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.AddressAddClickListener;
import unnamed.AddressSaveClickListener;
import unnamed.CityPickResultListener;
import unnamed.LoadingDialog;
import unnamed.NoOpDialogListener2;
import unnamed.ReceiverInfo;

/**
 * 新增或修改收货地址：选择省市区，填写街道、收货人、手机、邮编，是否默认。
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
	/**
	 * Public and shown in init; other classes use it directly.
	 */
	public LoadingDialog progressDialog;
	private BaseActivity activity;
	private Handler handler = new Handler();
	private ReceiverInfo receiverInfo;
	private boolean isModify;
	/**
	 * Null until another class stores a list through setCityList.
	 */
	private ArrayList cityList;
	private TextView provinceView;
	private TextView cityView;
	private TextView districtView;
	private EditText addressEdit;
	private EditText nameEdit;
	private EditText mobileEdit;
	private EditText postCodeEdit;
	private CheckBox defaultBox;

	public WeShopReceiverAddressAddView(Context context) {
		super(context);
		inflate(context, R.layout.shop_address_add, this);
	}

	public void init(BaseActivity activity, boolean isModify, boolean isFirst, ReceiverInfo item) {
		this.activity = activity;
		this.isModify = isModify;
		// A null item is replaced by a fresh ReceiverInfo, so later reads of receiverInfo always
		// find an object.
		this.receiverInfo = item != null ? item : new ReceiverInfo();
		progressDialog = LoadingDialog.show(activity);
		activity.showTitleAndList(activity.getString(isModify ? R.string.acct_address_edit : R.string.acct_address_add), null);
		provinceView = (TextView) findViewById(R.id.tvProvince);
		cityView = (TextView) findViewById(R.id.tvCity);
		districtView = (TextView) findViewById(R.id.tvDistrict);
		addressEdit = (EditText) findViewById(R.id.etAddress);
		nameEdit = (EditText) findViewById(R.id.etReceiver);
		mobileEdit = (EditText) findViewById(R.id.etMobile);
		postCodeEdit = (EditText) findViewById(R.id.etPostCode);
		defaultBox = (CheckBox) findViewById(R.id.cbDefault);
		if (isModify) {
			// The four padding spaces and the -1 limit leave at least five parts, so parts[0..2]
			// exist even for short addresses. "A B" becomes "A B    " and splits to
			// ["A","B","","","",""], which leaves the district empty.
			String[] parts = (receiverInfo.fullAddress + "    ").split(" ", -1);
			provinceView.setText(parts[0]);
			cityView.setText(parts[1]);
			districtView.setText(parts[2]);
			addressEdit.setText(receiverInfo.address);
			nameEdit.setText(receiverInfo.receiverName);
			mobileEdit.setText(receiverInfo.mobile);
			postCodeEdit.setText(receiverInfo.postCode);
		}
		// The default box is checked for a user's first address or for an address that is already
		// the default.
		defaultBox.setChecked(isFirst || receiverInfo.isDefault);
		findViewById(R.id.layoutRegion).setOnClickListener(new AddressAddClickListener(this));
		findViewById(R.id.btnSave).setOnClickListener(new AddressSaveClickListener(this));
		// Result listener set last, after all fields exist for it to fill.
		activity.setActivityResultListener(new CityPickResultListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressAddView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressAddView v) {
		return v.handler;
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView v) {
		return v.receiverInfo;
	}

	public static boolean isModify(WeShopReceiverAddressAddView v) {
		return v.isModify;
	}

	public static boolean isDefaultChecked(WeShopReceiverAddressAddView v) {
		// Reads the checkbox live, so it reflects the user's latest change.
		return v.defaultBox.isChecked();
	}

	public static ArrayList getCityList(WeShopReceiverAddressAddView v) {
		return v.cityList;
	}

	public static ArrayList setCityList(WeShopReceiverAddressAddView v, ArrayList list) {
		// Returns the list just stored.
		return v.cityList = list;
	}

	public static TextView getProvinceView(WeShopReceiverAddressAddView v) {
		return v.provinceView;
	}

	public static TextView getCityView(WeShopReceiverAddressAddView v) {
		return v.cityView;
	}

	public static TextView getDistrictView(WeShopReceiverAddressAddView v) {
		return v.districtView;
	}

	public static EditText getAddressEdit(WeShopReceiverAddressAddView v) {
		return v.addressEdit;
	}

	public static EditText getNameEdit(WeShopReceiverAddressAddView v) {
		return v.nameEdit;
	}

	public static EditText getMobileEdit(WeShopReceiverAddressAddView v) {
		return v.mobileEdit;
	}

	public static EditText getPostCodeEdit(WeShopReceiverAddressAddView v) {
		return v.postCodeEdit;
	}

	public static void showErrorDialog(WeShopReceiverAddressAddView v, Context ctx, String msg) {
		new AlertDialog.Builder(ctx).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(msg)
				.setNeutralButton(R.string.close, new NoOpDialogListener2(v)).show();
	}
}
