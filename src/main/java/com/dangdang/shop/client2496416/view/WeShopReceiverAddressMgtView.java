/*
 * Shows a receiver-address list with an add button, inside the layout the constructor inflates.
 * Call init after construction. It stores the activity and address info, opens a loading dialog
 * and sets the title. It then looks up the button and list, registers an AddressMgtResultListener
 * for activity results, and runs an AddressListSetup at once. The static accessors let helper
 * classes, which receive this view, read and replace its state. refreshAddressList reposts the
 * list setup through the view's Handler, while reloadAddresses runs AddressLoadTask on a new
 * thread.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.AddressListSetup;
import unnamed.AddressLoadTask;
import unnamed.AddressMgtResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfoBase;

/**
 * 收货地址管理：收货人列表（使用、修改）和新增按钮。
 */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private BaseActivity activity;
	private ReceiverInfoBase addressInfo;
	private View addButton;
	private ListView addressListView;
	private LoadingDialog progressDialog;
	/**
	 * The Handler is bound to the looper of the thread that constructs the view, so
	 * refreshAddressList posts run on that thread.
	 */
	private Handler handler = new Handler();

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		inflate(context, R.layout.shop_address_mgr, this);
	}

	public void init(BaseActivity activity, ReceiverInfoBase info) {
		this.activity = activity;
		this.addressInfo = info;
		// The dialog is opened before the list is built, and helpers reach it through
		// getProgressDialog.
		progressDialog = LoadingDialog.show(activity);
		activity.showTitleAndList(activity.getString(R.string.acct_address_title), null);
		addButton = findViewById(R.id.btnAddAddress);
		addressListView = (ListView) findViewById(R.id.lvAddress);
		activity.setActivityResultListener(new AddressMgtResultListener(this));
		// This runs directly on the calling thread, after every field is assigned. Later refreshes
		// post the same kind of task through the handler instead.
		new AddressListSetup(this).run();
	}

	public static BaseActivity getActivity(WeShopReceiverAddressMgtView v) {
		return v.activity;
	}

	public static ReceiverInfoBase getAddressInfo(WeShopReceiverAddressMgtView v) {
		return v.addressInfo;
	}

	/**
	 * Returns the value just assigned, like an assignment expression.
	 */
	public static ReceiverInfoBase setAddressInfo(WeShopReceiverAddressMgtView v, ReceiverInfoBase info) {
		return v.addressInfo = info;
	}

	public static View getAddButton(WeShopReceiverAddressMgtView v) {
		return v.addButton;
	}

	public static ListView getAddressListView(WeShopReceiverAddressMgtView v) {
		return v.addressListView;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView v) {
		return v.progressDialog;
	}

	public static void refreshAddressList(WeShopReceiverAddressMgtView v) {
		v.handler.post(new AddressListSetup(v));
	}

	public static void reloadAddresses(WeShopReceiverAddressMgtView v) {
		// Each call starts a separate thread running a new AddressLoadTask.
		new Thread(new AddressLoadTask(v)).start();
	}
}
