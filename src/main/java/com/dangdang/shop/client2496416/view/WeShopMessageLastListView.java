package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import unnamed.DialogDismissListener4;
import unnamed.LastMsgItemInfo;
import unnamed.ListPage;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageLoadMoreListener;
import unnamed.MessageLoadRunnable;
import unnamed.MessageListUpdateRunnable;
import unnamed.MessageRefreshResultHandler;
import unnamed.ScrollListener;

/**
 * 商城消息：每个联系人的最后一条消息和未读条数，滚到底部加载下一页（每页20条）。
 */
public class WeShopMessageLastListView extends LinearLayout implements AbsListView.OnScrollListener {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private LastMsgItemInfo response;
	private ArrayList messages = new ArrayList();
	private int page = 1;
	private boolean loading;
	private View loadingView;
	private ListView listView;
	private ScrollListener scrollListener;
	private MessageHistoryAdapter historyAdapter;
	private ListPage listPage = new ListPage();
	private Runnable loadRunnable = new MessageLoadRunnable(this);
	private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");

	public WeShopMessageLastListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_message_last, this);
	}

	public void init(BaseActivity activity, LastMsgItemInfo info) {
		this.activity = activity;
		this.response = info;
		activity.showTitleAndList(activity.getString(R.string.acct_messages), null);
		listView = (ListView) findViewById(R.id.lvMessage);
		loadingView = findViewById(R.id.loadingLayout);
		scrollListener = new MessageLoadMoreListener(this);
		listView.setOnScrollListener(this);
		activity.setActivityResultListener(new MessageRefreshResultHandler(this));
		new MessageListUpdateRunnable(this).run();
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public static BaseActivity getActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	public static LastMsgItemInfo getResponse(WeShopMessageLastListView v) {
		return v.response;
	}

	public static LastMsgItemInfo setResponse(WeShopMessageLastListView v, LastMsgItemInfo info) {
		return v.response = info;
	}

	public static ArrayList getMessages(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static int getPage(WeShopMessageLastListView v) {
		return v.page;
	}

	public static int setPage(WeShopMessageLastListView v, int page) {
		return v.page = page;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.response.pageInfo == null ? 1 : v.response.pageInfo.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static boolean setLoading(WeShopMessageLastListView v, boolean loading) {
		return v.loading = loading;
	}

	/** 翻到下一页并标记为加载中 */
	public static void startLoading(WeShopMessageLastListView v) {
		v.page++;
		v.loading = true;
	}

	/** 工作线程加载成功后：在界面线程追加这一页 */
	public static void finishLoading(WeShopMessageLastListView v) {
		v.handler.post(new MessageListUpdateRunnable(v));
		v.loading = false;
	}

	public static View getLoadingView(WeShopMessageLastListView v) {
		return v.loadingView;
	}

	public static MessageHistoryAdapter getHistoryAdapter(WeShopMessageLastListView v) {
		return v.historyAdapter;
	}

	public static MessageHistoryAdapter setHistoryAdapter(WeShopMessageLastListView v, MessageHistoryAdapter adapter) {
		return v.historyAdapter = adapter;
	}

	public static ListPage getListPage(WeShopMessageLastListView v) {
		return v.listPage;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static Runnable getLoadRunnable(WeShopMessageLastListView v) {
		return v.loadRunnable;
	}

	public static SimpleDateFormat getParseFormat(WeShopMessageLastListView v) {
		return v.parseFormat;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageLastListView v) {
		return v.dateFormat;
	}

	public static void showDialog(WeShopMessageLastListView v, Context ctx, String msg) {
		new AlertDialog.Builder(ctx).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(msg)
				.setNeutralButton(R.string.close, new DialogDismissListener4(v)).show();
	}
}
