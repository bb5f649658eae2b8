/*
 * A paged order list. The constructor inflates the layout, hangs a hidden footer under the
 * ListView and routes scroll callbacks through ListScrollListener to an OrderScrollListener. bind
 * resets the paging state, runs an OrderListUpdater at once, and then shows either the list or the
 * empty layout. Helper classes reach the view's state only through the static accessors, which
 * take the view as their first argument, so orders, the adapter, pageIndex, loading and
 * lastScrollIndex are shared between this view and the scroll listener, load task and updater.
 * showLoadedOrders runs later refreshes through the view's Handler. bind(BaseActivity, OrderInfo)
 * must run before anything reads the activity or orderResult.
 */
package com.dangdang.shop.client2496416.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ListPage;
import unnamed.MyOrderViewBinder;
import unnamed.OpenHomeClickListener;
import unnamed.OrderAdapter;
import unnamed.OrderDialogDismissListener;
import unnamed.OrderInfo;
import unnamed.OrderListUpdater;
import unnamed.OrderLoadTask;
import unnamed.OrderResultListener;
import unnamed.OrderScrollListener;
import unnamed.ScrollListener;

/**
 * 我的订单（type 232）
 */
public class WeShopMyOrderView extends LinearLayout {
	private BaseActivity activity;
	/**
	 * Created with the constructor, so it is bound to the Looper of the thread that built the
	 * view; showLoadedOrders posts to it.
	 */
	private Handler handler = new Handler();
	private OrderInfo orderResult;
	/**
	 * Raw list that is handed out by reference through getOrders; bind clears it before each first
	 * page.
	 */
	private ArrayList orders = new ArrayList();
	private OrderAdapter adapter;
	private ListView listView;
	private ListPage listPage = new ListPage();
	private View footerView;
	/**
	 * Built once per view, so getLoadTask returns the same Runnable instance on every call.
	 */
	private Runnable loadTask = new OrderLoadTask(this);
	/**
	 * Page numbers start at 1: bind resets it to 1 and incrementPageIndex advances it by one.
	 */
	private int pageIndex = 1;
	/**
	 * Nothing in this class sets this flag; other classes read and write it through isLoading and
	 * setLoading.
	 */
	private boolean loading;
	/**
	 * -1 means that no scroll position has been recorded since the last bind.
	 */
	private int lastScrollIndex = -1;

	public WeShopMyOrderView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_myorder, this);
		listView = (ListView) findViewById(R.id.lvOrders);
		footerView = LayoutInflater.from(context).inflate(R.layout.shop_list_footer, null);
		// The footer is added here, before bind sets any adapter, because older ListView versions
		// reject a footer added after setAdapter.
		listView.addFooterView(footerView);
		// Starts gone, so the first page shows no footer row until something makes it visible.
		footerView.setVisibility(View.GONE);
		// The platform listener passes only the three item counts on to OrderScrollListener.
		listView.setOnScrollListener(new ListScrollListener(new OrderScrollListener(this)));
		findViewById(R.id.btnHome).setOnClickListener(new OpenHomeClickListener(this));
	}

	public void init(BaseActivity activity, OrderInfo orderInfo) {
		bind(activity, orderInfo);
	}

	public void bind(BaseActivity activity, OrderInfo orderInfo) {
		this.activity = activity;
		// Registers the result and view-state callbacks on the activity before the first page is
		// built.
		activity.setActivityResultListener(new OrderResultListener(this));
		activity.setViewStateListener(new MyOrderViewBinder(this));
		bind(orderInfo);
	}

	/** Shows page 1 of the orders anew. */
	public void bind(OrderInfo orderInfo) {
		// orders, pageIndex and lastScrollIndex are reset together, so a rebind starts again at
		// page 1 with no stale rows or scroll mark.
		orders.clear();
		pageIndex = 1;
		lastScrollIndex = -1;
		orderResult = orderInfo;
		// Runs directly rather than through the Handler, so orders and the adapter field reflect
		// orderInfo before the next line reads them.
		new OrderListUpdater(this).run();
		// Reads the adapter field, which other classes fill through setAdapter.
		listView.setAdapter(adapter);
		// With zero orders the empty layout is shown and the list is hidden; otherwise the
		// reverse.
		boolean empty = orders.size() == 0;
		findViewById(R.id.emptyLayout).setVisibility(empty ? View.VISIBLE : View.GONE);
		listView.setVisibility(empty ? View.GONE : View.VISIBLE);
	}

	public static BaseActivity getActivity(WeShopMyOrderView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMyOrderView v) {
		return v.handler;
	}

	public static OrderInfo getOrderResult(WeShopMyOrderView v) {
		return v.orderResult;
	}

	public static OrderInfo setOrderResult(WeShopMyOrderView v, OrderInfo orderInfo) {
		v.orderResult = orderInfo;
		return orderInfo;
	}

	public static ArrayList getOrders(WeShopMyOrderView v) {
		return v.orders;
	}

	public static OrderAdapter getAdapter(WeShopMyOrderView v) {
		return v.adapter;
	}

	public static OrderAdapter setAdapter(WeShopMyOrderView v, OrderAdapter adapter) {
		v.adapter = adapter;
		return adapter;
	}

	public static ListView getListView(WeShopMyOrderView v) {
		return v.listView;
	}

	public static ListPage getListPage(WeShopMyOrderView v) {
		return v.listPage;
	}

	public static View getFooterView(WeShopMyOrderView v) {
		return v.footerView;
	}

	public static Runnable getLoadTask(WeShopMyOrderView v) {
		return v.loadTask;
	}

	public static int getPageIndex(WeShopMyOrderView v) {
		return v.pageIndex;
	}

	public static int setPageIndex(WeShopMyOrderView v, int pageIndex) {
		v.pageIndex = pageIndex;
		return pageIndex;
	}

	public static void incrementPageIndex(WeShopMyOrderView v) {
		v.pageIndex++;
	}

	/**
	 * Reads through orderResult, so it needs a prior bind.
	 */
	public static int getPageCount(WeShopMyOrderView v) {
		return v.orderResult.pageCount;
	}

	public static boolean isLoading(WeShopMyOrderView v) {
		return v.loading;
	}

	public static boolean setLoading(WeShopMyOrderView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static int getLastScrollIndex(WeShopMyOrderView v) {
		return v.lastScrollIndex;
	}

	public static int setLastScrollIndex(WeShopMyOrderView v, int index) {
		v.lastScrollIndex = index;
		return index;
	}

	public static void showLoadedOrders(WeShopMyOrderView v) {
		// A new updater is made for each call and queued on the Handler, not run inline.
		v.handler.post(new OrderListUpdater(v));
	}

	public static void showMessage(WeShopMyOrderView v, BaseActivity activity, String message) {
		// A one-button prompt whose close button goes to an OrderDialogDismissListener for this
		// view.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new OrderDialogDismissListener(v)).show();
	}

	/** Hands a list's scrolling to a ScrollListener. */
	public static final class ListScrollListener implements AbsListView.OnScrollListener {
		private ScrollListener owner;

		public ListScrollListener(ScrollListener owner) {
			this.owner = owner;
		}

		/**
		 * The AbsListView argument is dropped, so the ScrollListener only ever sees the counts.
		 */
		public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			owner.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
		}

		/**
		 * Scroll state changes are ignored on purpose; only onScroll is forwarded.
		 */
		public final void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}
}
