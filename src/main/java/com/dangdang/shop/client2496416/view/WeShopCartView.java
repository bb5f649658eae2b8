/*
 * Shopping-cart screen with a list of cart rows, a select-all icon, a formatted total and a
 * checkout button. bind stores the activity and cart data, registers an activity result listener
 * and runs CartRefreshTask straight away on the calling thread. refreshCart resets the icon and
 * total, then runs CartLoadTask on a new thread, and onCartLoaded posts CartRefreshTask through
 * the handler. Each row's checked state lives in CartItem2.checked; checkAll copies it into
 * checkedStates, keyed by row index.
 */
package com.dangdang.shop.client2496416.view;

import java.util.ArrayList;
import java.util.HashMap;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.CartActivityResultListener;
import unnamed.CartAdapter;
import unnamed.CartDismissListener;
import unnamed.CartInfo;
import unnamed.CartItem2;
import unnamed.CartLoadTask;
import unnamed.CartRefreshTask;
import unnamed.DensityUtil;
import unnamed.WeShopOrderCartLoadTask;

/**
 * 购物车（type 250）
 */
public class WeShopCartView extends LinearLayout {
	/**
	 * Static, so one adapter is shared by every instance and outlives any single view. It is set
	 * only through setCartAdapter.
	 */
	private static CartAdapter adapter;
	/**
	 * Maps an Integer row position to a Boolean checked state.
	 */
	public HashMap checkedStates = new HashMap();
	private BaseActivity activity;
	private CartInfo cartInfo;
	private ArrayList cartItems = new ArrayList();
	/**
	 * Running sum of price × quantity over checked rows that have goods.
	 */
	private Double total = Double.valueOf(0);
	/**
	 * Starts at -1, before any row position has been stored.
	 */
	private int selectedPosition = -1;
	private int baseCount;
	private int editCount;
	private Dialog dialog;
	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	private Handler handler = new Handler();
	private ListView goodsListView;
	private TextView totalView;
	private ImageView checkAllImage;

	public WeShopCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_cart, this);
		goodsListView = (ListView) findViewById(R.id.lvGoods);
		totalView = (TextView) findViewById(R.id.txtTotal);
		checkAllImage = (ImageView) findViewById(R.id.chkAll);
		// Both buttons go through the nested listener classes below, which call back into this
		// view.
		checkAllImage.setOnClickListener(new CheckAllClickListener(this));
		findViewById(R.id.btnCheckout).setOnClickListener(new CheckoutClickListener(this));
	}

	public void init(BaseActivity activity, CartInfo cartInfo) {
		bind(activity, cartInfo);
	}

	public void bind(BaseActivity activity, CartInfo cartInfo) {
		this.activity = activity;
		this.cartInfo = cartInfo;
		activity.setActivityResultListener(new CartActivityResultListener(this));
		// Called with run(), not posted, so the refresh happens synchronously on the caller's
		// thread.
		new CartRefreshTask(this).run();
	}

	/** Select-all toggles every row, the total and the icon. */
	final void checkAll() {
		// Does nothing until some instance has set the static adapter.
		if (adapter == null) return;
		// If any row is unchecked, every row gets checked; if all are checked, every row is
		// cleared. An empty cart counts as all checked, so it clears to an unchecked icon and a
		// total of 0.
		boolean check = !isAllChecked(this);
		// Rebuilt from zero rather than adjusted, so stale amounts cannot build up.
		total = Double.valueOf(0);
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem2 item = (CartItem2) cartItems.get(i);
			item.checked = check;
			checkedStates.put(Integer.valueOf(i), Boolean.valueOf(check));
			// Rows without goods are still checked but add nothing. For example, price "12.50" × 2
			// plus "3" × 1 gives 28.0. A non-numeric price throws NumberFormatException.
			if (check && item.goods != null) total = Double.valueOf(total.doubleValue() + Double.parseDouble(item.goods.price) * item.quantity);
		}
		checkAllImage.setImageResource(check ? R.drawable.icon_checked : R.drawable.icon_unchecked);
		totalView.setText(DensityUtil.formatPrice(total.doubleValue()));
		adapter.notifyDataSetChanged();
	}

	/** Opens the cart order page (type 200008) for the checked goods. */
	final void checkout() {
		String ids = "";
		for (int i = 0; i < cartItems.size(); i++) {
			CartItem2 item = (CartItem2) cartItems.get(i);
			// Builds a comma list with no leading comma, e.g. checked cart ids 5 and 9 give "5,9".
			// Only checked rows with goods count.
			if (item.checked && item.goods != null) ids += (ids.equals("") ? "" : ",") + item.cartId;
		}
		// Nothing checked means no request is made and the user gets no message.
		if (ids.equals("")) return;
		ActionItem item = new ActionItem();
		item.type = 200008;
		// For example, "CartIds=5,9".
		item.actionParam = "CartIds=" + ids;
		new WeShopOrderCartLoadTask(activity, item, 1, null, null, null).execute();
	}

	public static BaseActivity getHostActivity(WeShopCartView v) {
		return v.activity;
	}

	public static CartInfo getCartInfo(WeShopCartView v) {
		return v.cartInfo;
	}

	public static CartInfo setCartInfo(WeShopCartView v, CartInfo cartInfo) {
		v.cartInfo = cartInfo;
		return cartInfo;
	}

	public static void onCartLoaded(WeShopCartView v) {
		v.handler.post(new CartRefreshTask(v));
	}

	public static void refreshCart(WeShopCartView v) {
		// Resets only the icon and the total field. The total text and each row's checked flag are
		// left as they are here.
		v.checkAllImage.setImageResource(R.drawable.icon_unchecked);
		v.total = Double.valueOf(0);
		new Thread(new CartLoadTask(v)).start();
	}

	public static ArrayList getCartItems(WeShopCartView v) {
		return v.cartItems;
	}

	public static ArrayList setCartItems(WeShopCartView v, ArrayList items) {
		v.cartItems = items;
		return items;
	}

	public static ListView getGoodsListView(WeShopCartView v) {
		return v.goodsListView;
	}

	/**
	 * Static, so it reads the shared adapter without an instance.
	 */
	public static CartAdapter getAdapter() {
		return adapter;
	}

	public static CartAdapter setCartAdapter(CartAdapter cartAdapter) {
		adapter = cartAdapter;
		return cartAdapter;
	}

	public static Double getTotal(WeShopCartView v) {
		return v.total;
	}

	public static Double setTotal(WeShopCartView v, Double total) {
		v.total = total;
		return total;
	}

	public static TextView getTotalView(WeShopCartView v) {
		return v.totalView;
	}

	public static ImageView getCheckAllImage(WeShopCartView v) {
		return v.checkAllImage;
	}

	public static boolean isAllChecked(WeShopCartView v) {
		// Returns true for an empty cart.
		for (int i = 0; i < v.cartItems.size(); i++) {
			if (!((CartItem2) v.cartItems.get(i)).checked) return false;
		}
		return true;
	}

	public static int getSelectedPosition(WeShopCartView v) {
		return v.selectedPosition;
	}

	public static int setSelectedPosition(WeShopCartView v, int position) {
		v.selectedPosition = position;
		return position;
	}

	public static int getBaseCount(WeShopCartView v) {
		return v.baseCount;
	}

	public static int setBaseCount(WeShopCartView v, int count) {
		v.baseCount = count;
		return count;
	}

	public static int getEditCount(WeShopCartView v) {
		return v.editCount;
	}

	public static int setEditCount(WeShopCartView v, int count) {
		v.editCount = count;
		return count;
	}

	public static Dialog getDialog(WeShopCartView v) {
		return v.dialog;
	}

	public static Dialog setDialog(WeShopCartView v, Dialog dialog) {
		v.dialog = dialog;
		return dialog;
	}

	public static Handler getHandler(WeShopCartView v) {
		return v.handler;
	}

	public static void showMessage(WeShopCartView v, BaseActivity activity, String message) {
		// The close button is handled by CartDismissListener, which gets this view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new CartDismissListener(v)).show();
	}

	/**
	 * Forwards a click to the owner's checkAll.
	 */
	static final class CheckAllClickListener implements View.OnClickListener {
		private WeShopCartView owner;

		CheckAllClickListener(WeShopCartView owner) {
			this.owner = owner;
		}

		public final void onClick(View v) {
			owner.checkAll();
		}
	}

	/**
	 * Forwards a click to the owner's checkout.
	 */
	static final class CheckoutClickListener implements View.OnClickListener {
		private WeShopCartView owner;

		CheckoutClickListener(WeShopCartView owner) {
			this.owner = owner;
		}

		public final void onClick(View v) {
			owner.checkout();
		}
	}
}
