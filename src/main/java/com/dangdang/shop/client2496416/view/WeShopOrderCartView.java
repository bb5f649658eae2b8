/*
 * Cart checkout confirmation. setData builds one group per seller from the cart's discount lists,
 * stamps seller ids onto those groups in item order, lists the goods through a CartItemAdapter,
 * shows the goods total, and wires the receiver picker, the submit button and an optional checkout
 * link. When the order already has a receiver address, it is replayed through
 * ReceiverResultListener2 as if it had just been picked. Classes outside this one keep receiverId,
 * lastReceiverId, orderTotal and submitExtras current through the static accessors.
 * fillDiscountLayout turns one seller group into text rows for a goods row.
 */
package com.dangdang.shop.client2496416.view;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.CartCheckoutClickListener;
import unnamed.CartItem;
import unnamed.CartItemAdapter;
import unnamed.CartSellerInfo;
import unnamed.CartSubmitClickListener;
import unnamed.DialogDismissListener5;
import unnamed.DiscountItem;
import unnamed.LoadingDialog;
import unnamed.ReceiverResultListener2;
import unnamed.ReceiverSelectListener;
import unnamed.SellerComment;
import unnamed.WsOrderCartConfirmInfo;

/**
 * 购物车订单确认（type 200008）
 */
public class WeShopOrderCartView extends LinearLayout {
	/** per seller: its CartSellerInfo, then its DiscountItems */
	public ArrayList sellerGroups = new ArrayList();
	/**
	 * One SellerComment per seller, at the same index as that seller's group in sellerGroups.
	 */
	public ArrayList sellerComments = new ArrayList();
	private BaseActivity activity;
	private WsOrderCartConfirmInfo cartInfo;
	/**
	 * Starts empty; appendComment concatenates onto it with no separator.
	 */
	private String submitExtras = "";
	private long receiverId;
	/**
	 * -1 marks that no receiver has been recorded yet, unlike receiverId, which starts at 0.
	 */
	private long lastReceiverId = -1;
	/**
	 * Starts at goodsTotal in setData; addFreight adds onto it.
	 */
	private double orderTotal;
	private Dialog progressDialog;
	private Handler handler = new Handler();
	private TextView receiverNameText;
	private TextView receiverAddressText;
	private View emptyReceiverView;
	private TextView totalPriceText;

	public WeShopOrderCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_order_cart, this);
		receiverNameText = (TextView) findViewById(R.id.txtReceiverName);
		receiverAddressText = (TextView) findViewById(R.id.txtReceiverAddress);
		emptyReceiverView = findViewById(R.id.txtNoReceiver);
		totalPriceText = (TextView) findViewById(R.id.txtTotal);
	}

	public void init(BaseActivity activity, WsOrderCartConfirmInfo info) {
		setData(activity, info);
	}

	public void setData(BaseActivity activity, WsOrderCartConfirmInfo info) {
		this.activity = activity;
		this.cartInfo = info;
		// The loading dialog is kept so that other classes can reach it through getProgressDialog.
		progressDialog = LoadingDialog.show(activity);
		// One group per entry of info.discounts. For example, two entries give two groups, each
		// headed by a fresh CartSellerInfo and followed by that entry's DiscountItems, plus two
		// SellerComments.
		for (int i = 0; i < info.discounts.size(); i++) {
			ArrayList group = new ArrayList();
			group.add(new CartSellerInfo(this));
			group.addAll((ArrayList) info.discounts.get(i));
			sellerGroups.add(group);
			sellerComments.add(new SellerComment(this));
		}
		// The k-th item with a non-null sellerNickName gives its sellerId to the k-th group and
		// comment. For items [A(nick), B(null), C(nick)], A fills index 0 and C fills index 1.
		// There must be no more such items than discount entries, or get(index) throws
		// IndexOutOfBoundsException.
		int index = 0;
		for (int i = 0; i < info.items.size(); i++) {
			CartItem item = (CartItem) info.items.get(i);
			if (item.sellerNickName == null) continue;
			((CartSellerInfo) ((ArrayList) sellerGroups.get(index)).get(0)).sellerId = item.sellerId;
			((SellerComment) sellerComments.get(index++)).sellerId = item.sellerId;
		}
		// The adapter is built after the seller ids are set, and it is also handed to the receiver
		// listener below.
		CartItemAdapter adapter = new CartItemAdapter(this, info.items, activity);
		((ListView) findViewById(R.id.lvOrderGoods)).setAdapter(adapter);
		// For example, a goodsTotal of 12.5 shows as the currency string followed by "12.50".
		orderTotal = info.goodsTotal;
		totalPriceText.setText(info.currency + String.format("%.2f", Double.valueOf(orderTotal)));
		findViewById(R.id.receiverLayout).setOnClickListener(new ReceiverSelectListener(this));
		findViewById(R.id.btnSubmit).setOnClickListener(new CartSubmitClickListener(this));
		// The checkout link stays hidden unless the cart carries a checkoutAction.
		if (info.checkoutAction != null) {
			TextView link = (TextView) findViewById(R.id.txtLink);
			link.setVisibility(View.VISIBLE);
			link.setText(info.checkoutAction.title);
			link.setOnClickListener(new CartCheckoutClickListener(this));
		}
		ReceiverResultListener2 receiverListener = new ReceiverResultListener2(this, adapter);
		// Registered on the activity so that later receiver picks reach the same listener and
		// adapter that the replay below uses.
		activity.setActivityResultListener(receiverListener);
		// a receiver the order already has is shown and its shipping fee asked for, as when one is picked
		if (info.address != null) {
			// The address travels under the extra key "ReceiverInfo", the same way a picked
			// receiver's result arrives.
			receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.address));
		}
	}

	/** Fills a goods row's block with its seller's freight line and discounts. */
	public void fillDiscountLayout(List group, LinearLayout layout) {
		// Cleared first, so filling the same layout again replaces its lines instead of appending
		// to them.
		layout.removeAllViews();
		// Element 0 is always the CartSellerInfo and the rest are DiscountItems, matching the
		// groups built in setData.
		CartSellerInfo seller = (CartSellerInfo) group.get(0);
		// setData never sets shippingLabel, so the freight line appears only after another class
		// has filled it.
		if (seller.shippingLabel != null) {
			TextView freight = new TextView(activity);
			freight.setText(seller.shippingLabel + "：" + seller.shippingFee);
			layout.addView(freight);
		}
		// Starts at 1 to skip the seller header at index 0.
		for (int i = 1; i < group.size(); i++) {
			TextView discount = new TextView(activity);
			discount.setTextColor(getResources().getColor(R.color.ShopDiscountTxtColor));
			discount.setText(((DiscountItem) group.get(i)).content);
			layout.addView(discount);
		}
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static WsOrderCartConfirmInfo getCartInfo(WeShopOrderCartView v) {
		return v.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView v) {
		// Dereferences cartInfo, so it needs setData first.
		return v.cartInfo.cartId;
	}

	public static String getSubmitParams(WeShopOrderCartView v) {
		// Returns an empty string whatever the view holds.
		return "";
	}

	public static String getSubmitExtras(WeShopOrderCartView v) {
		return v.submitExtras;
	}

	public static void appendComment(WeShopOrderCartView v, String comment) {
		// Example: appending "a" and then "b" leaves "ab".
		v.submitExtras += comment;
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	public static long setReceiverId(WeShopOrderCartView v, long id) {
		v.receiverId = id;
		return id;
	}

	public static long getLastReceiverId(WeShopOrderCartView v) {
		return v.lastReceiverId;
	}

	public static long setLastReceiverId(WeShopOrderCartView v, long id) {
		v.lastReceiverId = id;
		return id;
	}

	public static TextView getReceiverNameText(WeShopOrderCartView v) {
		return v.receiverNameText;
	}

	public static TextView getReceiverAddressText(WeShopOrderCartView v) {
		return v.receiverAddressText;
	}

	public static View getEmptyReceiverView(WeShopOrderCartView v) {
		return v.emptyReceiverView;
	}

	public static Dialog getProgressDialog(WeShopOrderCartView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopOrderCartView v) {
		return v.handler;
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		return v.cartInfo.currency;
	}

	public static double getGoodsTotal(WeShopOrderCartView v) {
		return v.cartInfo.goodsTotal;
	}

	public static double getOrderTotal(WeShopOrderCartView v) {
		return v.orderTotal;
	}

	public static double setOrderTotal(WeShopOrderCartView v, double total) {
		v.orderTotal = total;
		return total;
	}

	public static void addFreight(WeShopOrderCartView v, double freight) {
		// Example: with a goodsTotal of 100, addFreight(v, 8) gives 108. A second call adds again;
		// only setOrderTotal or setData resets the total.
		v.orderTotal += freight;
	}

	public static TextView getTotalPriceText(WeShopOrderCartView v) {
		return v.totalPriceText;
	}

	public static void showMessage(WeShopOrderCartView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DialogDismissListener5(v)).show();
	}
}
