/*
 * Runs a chat screen with a seller: a message list that pages in older messages, a send box and a
 * panel that previews an item attached to messages. init wires the scroll listener, send listener
 * and preview views, stores the first MessageList, then runs RefreshHistoryRunnable right away to
 * fill the list. For older pages, markLoading sets the loading flag and moves currentPage on.
 * onHistoryLoaded then posts the same refresh to the handler. Helper classes read and write the
 * paging state, dates and preview views through the static accessors.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.MySendMessage;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AppParams;
import unnamed.ChatAdapter;
import unnamed.DismissClickListener;
import unnamed.FinishListener;
import unnamed.HistoryScrollListener;
import unnamed.LoadHistoryRunnable;
import unnamed.MessageHistoryLoader;
import unnamed.MessageList;
import unnamed.NoOpClickListener2;
import unnamed.RefreshHistoryRunnable;
import unnamed.ResultCodeListener;

/**
 * 与卖家（用户）的聊天：消息气泡，滚到顶部加载更早的消息（每页10条），发送消息，查看消息所附商品。
 */
public class WeShopMessageHistroyListView extends LinearLayout {
	/**
	 * Public, unlike the other fields, and has no accessor here.
	 */
	public ChatAdapter adapter;
	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * Request parameters; init stores the action's parameter as the query.
	 */
	private AppParams params = new AppParams();
	private ArrayList messages = new ArrayList();
	private ListView listView;
	private MessageList historyResult;
	/**
	 * 1 is the page given to init; markLoading adds one for each older page.
	 */
	private int currentPage = 1;
	private int totalPages;
	/**
	 * Set by markLoading and changed through setLoading.
	 */
	private boolean loading;
	private Runnable loadTask = new LoadHistoryRunnable(this);
	private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private String previousDate;
	private String latestDate;
	private List itemList;
	private View previewPanel;
	private ImageView previewImage;
	private TextView previewTitle;
	private TextView previewPrice;
	private View previewClose;
	private View arrowView;
	private MySendMessage messageInput;

	public WeShopMessageHistroyListView(Context context) {
		super(context);
		inflate(context, R.layout.shop_chat, this);
	}

	public void init(BaseActivity activity, MessageList info, ActionItem actionItem) {
		this.activity = activity;
		params.query = actionItem.actionParam;
		activity.showTitleAndList(info.title, null);
		listView = (ListView) findViewById(R.id.lvChat);
		listView.setOnScrollListener(new HistoryScrollListener(this));
		messageInput = (MySendMessage) findViewById(R.id.sendMessage);
		messageInput.setSendListener(new MessageHistoryLoader(this));
		previewPanel = findViewById(R.id.previewLayout);
		// Giving the panel its own click listener means taps on it are handled there instead of
		// reaching views beneath it.
		previewPanel.setOnClickListener(new NoOpClickListener2(this));
		previewImage = (ImageView) findViewById(R.id.previewImg);
		previewTitle = (TextView) findViewById(R.id.previewTitle);
		previewPrice = (TextView) findViewById(R.id.previewPrice);
		previewClose = findViewById(R.id.previewClose);
		arrowView = findViewById(R.id.previewArrow);
		activity.setKeyDownListener(new ResultCodeListener(this));
		activity.setTouchEndListener(new FinishListener(this));
		// historyResult and itemList are set before the first refresh, which runs synchronously on
		// this thread instead of through the handler.
		historyResult = info;
		itemList = info.itemInfos;
		new RefreshHistoryRunnable(this).run();
	}

	public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static AppParams getParams(WeShopMessageHistroyListView v) {
		return v.params;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static MessageList getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static MessageList setHistoryResult(WeShopMessageHistroyListView v, MessageList result) {
		return v.historyResult = result;
	}

	public static int getCurrentPage(WeShopMessageHistroyListView v) {
		return v.currentPage;
	}

	public static int getTotalPages(WeShopMessageHistroyListView v) {
		return v.totalPages;
	}

	public static int setTotalPages(WeShopMessageHistroyListView v, int pages) {
		return v.totalPages = pages;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static boolean setLoading(WeShopMessageHistroyListView v, boolean loading) {
		return v.loading = loading;
	}

	/** 标记为加载中并翻到更早的一页 */
	public static void markLoading(WeShopMessageHistroyListView v) {
		// The flag is set before the page moves on; on the first call, currentPage goes from 1 to
		// 2.
		v.loading = true;
		v.currentPage++;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// Posts the refresh so it runs on the handler's thread even when called from a loader
		// thread.
		v.handler.post(new RefreshHistoryRunnable(v));
	}

	public static DateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getPreviousDate(WeShopMessageHistroyListView v) {
		return v.previousDate;
	}

	public static String setPreviousDate(WeShopMessageHistroyListView v, String date) {
		return v.previousDate = date;
	}

	public static String getLatestDate(WeShopMessageHistroyListView v) {
		return v.latestDate;
	}

	public static String setLatestDate(WeShopMessageHistroyListView v, String date) {
		return v.latestDate = date;
	}

	public static List getItemList(WeShopMessageHistroyListView v) {
		return v.itemList;
	}

	public static View getPreviewPanel(WeShopMessageHistroyListView v) {
		return v.previewPanel;
	}

	public static ImageView getPreviewImage(WeShopMessageHistroyListView v) {
		return v.previewImage;
	}

	public static TextView getPreviewTitle(WeShopMessageHistroyListView v) {
		return v.previewTitle;
	}

	public static TextView getPreviewPrice(WeShopMessageHistroyListView v) {
		return v.previewPrice;
	}

	public static View getPreviewClose(WeShopMessageHistroyListView v) {
		return v.previewClose;
	}

	public static View getArrowView(WeShopMessageHistroyListView v) {
		return v.arrowView;
	}

	public static MySendMessage getMessageInput(WeShopMessageHistroyListView v) {
		return v.messageInput;
	}

	public static void showMessage(WeShopMessageHistroyListView v, Context ctx, String msg) {
		// Builds a new dialog on each call; its close button goes through DismissClickListener.
		new AlertDialog.Builder(ctx).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(msg)
				.setNeutralButton(R.string.close, new DismissClickListener(v)).show();
	}
}
