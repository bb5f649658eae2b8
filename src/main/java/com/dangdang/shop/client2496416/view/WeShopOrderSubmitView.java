/*
 * Single-item order confirmation. bind shows the goods, quantity and receiver, reads the freight
 * and discount amounts from the freight reply, and sets totalPrice = price × quantity − discount +
 * freight before wiring the quantity, receiver, submit and link listeners. Listeners in other
 * classes keep this state current through the static setters, and setFreightInfo redraws the
 * freight and discount lines when a new reply arrives. None of these setters recomputes the total
 * from its parts: callers change it through addToTotal, subtractFromTotal or setTotalPrice and
 * refresh totalPriceView themselves.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.AppLog;
import unnamed.ConfirmDialogListener;
import unnamed.FreightInfo;
import unnamed.LoadingDialog;
import unnamed.OrderGoods;
import unnamed.OrderSubmitClickListener;
import unnamed.ReceiverResultListener;
import unnamed.ShowQuantityDialogClickListener;
import unnamed.SubmitButtonListener;
import unnamed.SubmitViewClickListener;
import unnamed.WsOrderInfo;

/**
 * 单件商品订单确认（type 230）
 */
public class WeShopOrderSubmitView extends LinearLayout {
	public BaseActivity owner;
	public WsOrderInfo pageData;
	public OrderGoods item;
	public Dialog dialog;
	public Handler handler = new Handler();
	public EditText payComment;
	/**
	 * Starts empty; this class never writes it again.
	 */
	public String buyComment = "";
	public String deliver = "";
	/**
	 * Stays 0 when the page arrives without a receiver.
	 */
	public long receiverId;
	private int quantity;
	/**
	 * Only stored here; other classes set and read it.
	 */
	private boolean quantityChanged;
	private Dialog quantityDialog;
	/**
	 * Taken from the receiver in bind and 0 without one.
	 */
	private int cityId;
	/**
	 * freight and discount stay 0 unless the reply carries a non-empty amount, so the total
	 * formula still works without them.
	 */
	private double freight;
	private double discount;
	private double totalPrice;
	private TextView quantityView;
	private TextView totalPriceView;
	private TextView freightView;
	private TextView discountView;

	public WeShopOrderSubmitView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_order_submit, this);
		payComment = (EditText) findViewById(R.id.payComment);
		quantityView = (TextView) findViewById(R.id.txtQuantity);
		totalPriceView = (TextView) findViewById(R.id.txtTotal);
		freightView = (TextView) findViewById(R.id.txtFreight);
		discountView = (TextView) findViewById(R.id.txtDiscount);
	}

	public void init(BaseActivity activity, WsOrderInfo info) {
		bind(activity, info);
	}

	public void bind(BaseActivity activity, WsOrderInfo info) {
		owner = activity;
		pageData = info;
		item = info.goods;
		deliver = info.deliver;
		// The loading dialog is kept in the public dialog field so that other classes can reach it
		// through getProgressDialog.
		dialog = LoadingDialog.show(activity);
		((TextView) findViewById(R.id.txtTitle)).setText(item.title);
		((TextView) findViewById(R.id.txtSku)).setText(item.skuName);
		((TextView) findViewById(R.id.txtPrice)).setText(info.currency + item.price);
		activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, item.picture, 0), (ImageView) findViewById(R.id.imgGood), 0, 0, null, 0);
		// The editable quantity starts from the goods' own quantity.
		quantity = item.quantity;
		quantityView.setText(quantity + "");
		quantityView.setOnClickListener(new ShowQuantityDialogClickListener(this));
		// With a receiver, the add prompt is hidden and the name, mobile, address, id and city are
		// taken over. Without one, the receiver block is hidden and the add prompt stays.
		if (info.receiver != null) {
			getAddReceiverView(this).setVisibility(View.GONE);
			getReceiverNameView(this).setText(info.receiver.receiverName);
			getReceiverMobileView(this).setText(info.receiver.mobile);
			getReceiverAddressView(this).setText(info.receiver.fullAddress);
			receiverId = info.receiver.id;
			cityId = info.receiver.cityId;
		} else {
			getReceiverLayout(this).setVisibility(View.GONE);
		}
		// The filled receiver block and the add prompt both get an OrderSubmitClickListener, so
		// either one handles the tap the same way.
		getReceiverLayout(this).setOnClickListener(new OrderSubmitClickListener(this));
		getAddReceiverView(this).setOnClickListener(new OrderSubmitClickListener(this));
		activity.setActivityResultListener(new ReceiverResultListener(this));
		// Freight counts only when yunfei's status is above 0 and its cost amount is a non-empty
		// string.
		if (info.freightInfo != null && info.freightInfo.yunfei != null && info.freightInfo.yunfei.status > 0 && info.freightInfo.yunfei.cost != null
				&& !info.freightInfo.yunfei.cost.amount.equals("")) {
			freight = Double.parseDouble(info.freightInfo.yunfei.cost.amount);
		}
		// The discount needs every link from freightInfo down to a non-empty amount.
		if (info.freightInfo != null && info.freightInfo.discountInfo != null && info.freightInfo.discountInfo.detail != null
				&& info.freightInfo.discountInfo.detail.amount != null && !info.freightInfo.discountInfo.detail.amount.equals("")) {
			discount = Double.parseDouble(info.freightInfo.discountInfo.detail.amount);
		}
		// setFreightInfo reads owner for its strings, so it has to come after owner is assigned
		// above.
		setFreightInfo(this, info.freightInfo);
		// Example: price "25.00", quantity 2, discount 5 and freight 8 give 50 − 5 + 8 = 53, shown
		// as the currency string followed by "53.00".
		totalPrice = Double.parseDouble(item.price) * quantity - discount + freight;
		totalPriceView.setText(info.currency + String.format("%.2f", totalPrice));
		findViewById(R.id.btnSubmit).setOnClickListener(new SubmitButtonListener(this));
		// The extra link is shown only when the page carries an action.
		if (info.action != null) {
			TextView link = (TextView) findViewById(R.id.txtLink);
			link.setVisibility(View.VISIBLE);
			link.setText(info.action.title);
			link.setOnClickListener(new SubmitViewClickListener(this));
		}
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.owner;
	}

	public static Dialog getProgressDialog(WeShopOrderSubmitView v) {
		return v.dialog;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static OrderGoods getProduct(WeShopOrderSubmitView v) {
		return v.item;
	}

	public static WsOrderInfo getAddressState(WeShopOrderSubmitView v) {
		return v.pageData;
	}

	public static int getQuantity(WeShopOrderSubmitView v) {
		return v.quantity;
	}

	public static int setQuantity(WeShopOrderSubmitView v, int quantity) {
		v.quantity = quantity;
		return quantity;
	}

	public static boolean isQuantityChanged(WeShopOrderSubmitView v) {
		return v.quantityChanged;
	}

	public static boolean setQuantityChanged(WeShopOrderSubmitView v, boolean changed) {
		v.quantityChanged = changed;
		return changed;
	}

	public static Dialog getQuantityDialog(WeShopOrderSubmitView v) {
		return v.quantityDialog;
	}

	public static Dialog setQuantityDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.quantityDialog = dialog;
		return dialog;
	}

	public static TextView getQuantityView(WeShopOrderSubmitView v) {
		return v.quantityView;
	}

	public static long getAddressId(WeShopOrderSubmitView v) {
		return v.receiverId;
	}

	public static long setReceiverId(WeShopOrderSubmitView v, long id) {
		v.receiverId = id;
		return id;
	}

	public static int getCityId(WeShopOrderSubmitView v) {
		return v.cityId;
	}

	public static int setCityId(WeShopOrderSubmitView v, int cityId) {
		v.cityId = cityId;
		return cityId;
	}

	public static int getShippingType(WeShopOrderSubmitView v) {
		return v.pageData.shippingType;
	}

	public static double getFreight(WeShopOrderSubmitView v) {
		return v.freight;
	}

	public static double setFreight(WeShopOrderSubmitView v, double freight) {
		v.freight = freight;
		return freight;
	}

	public static double getDiscount(WeShopOrderSubmitView v) {
		return v.discount;
	}

	public static double setDiscount(WeShopOrderSubmitView v, double discount) {
		v.discount = discount;
		return discount;
	}

	/** Shows the freight line and the discount of a freight reply. */
	public static FreightInfo setFreightInfo(WeShopOrderSubmitView v, FreightInfo info) {
		// Both lines are blanked first, so a reply without freight or discount leaves them empty
		// instead of keeping the old text.
		v.freightView.setText("");
		v.discountView.setText("");
		if (info != null && info.yunfei != null) {
			// Shows the cost's display text when it is non-empty, otherwise yunfei's condition
			// text.
			v.freightView.setText(v.owner.getString(R.string.shippingprice) + "："
					+ (info.yunfei.cost != null && !info.yunfei.cost.getDisplayText().equals("") ? info.yunfei.cost.getDisplayText() : info.yunfei.condition));
		}
		// Uses the same non-empty amount test as bind, so the discount line appears exactly when
		// bind counted a discount.
		if (info != null && info.discountInfo != null && info.discountInfo.detail != null && info.discountInfo.detail.amount != null && !info.discountInfo.detail.amount.equals("")) {
			v.discountView.setText(v.owner.getString(R.string.shop_discount) + info.discountInfo.detail.getDisplayText());
		}
		// Returns the same reply it was given, so a caller can chain on it.
		return info;
	}

	public static double getTotalPrice(WeShopOrderSubmitView v) {
		return v.totalPrice;
	}

	public static double setTotalPrice(WeShopOrderSubmitView v, double total) {
		v.totalPrice = total;
		return total;
	}

	public static void addToTotal(WeShopOrderSubmitView v, double amount) {
		// Example: a total of 53 with addToTotal(v, 8) becomes 61; no view is refreshed here.
		v.totalPrice += amount;
	}

	public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) {
		// Example: 61 with subtractFromTotal(v, 8) goes back to 53.
		v.totalPrice -= amount;
	}

	public static TextView getTotalPriceView(WeShopOrderSubmitView v) {
		return v.totalPriceView;
	}

	public static String getPricePrefix(WeShopOrderSubmitView v) {
		return v.pageData.currency;
	}

	public static View getReceiverLayout(WeShopOrderSubmitView v) {
		// These receiver getters look the view up again on each call instead of caching it.
		return v.findViewById(R.id.receiverLayout);
	}

	public static TextView getReceiverNameView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.txtReceiverName);
	}

	public static TextView getReceiverMobileView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.txtReceiverMobile);
	}

	public static TextView getReceiverAddressView(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.txtReceiverAddress);
	}

	public static View getAddReceiverView(WeShopOrderSubmitView v) {
		return v.findViewById(R.id.txtNoReceiver);
	}

	public static void showErrorDialog(WeShopOrderSubmitView v, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new ConfirmDialogListener(v)).show();
	}
}
