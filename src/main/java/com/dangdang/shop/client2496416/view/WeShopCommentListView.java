/*
 * Shows the full comment list for an item. init fills the list from the first CommentInfo page and
 * wires the send button, while a scroll listener and a reusable load task page in further
 * comments. Helper classes share this view's state through the static accessors: the page counter,
 * the loading flag, the last first-visible item, the reply target and the latest result. Loaded
 * data reaches the screen through showComments, which posts a CommentListUpdater to the view's
 * handler.
 */
package com.dangdang.shop.client2496416.view;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.CommentInfo;
import unnamed.CommentListAdapter;
import unnamed.CommentListScrollListener;
import unnamed.CommentListUpdater;
import unnamed.CommentLoadTask;
import unnamed.CommentSendClickListener;
import unnamed.DialogDismissListener2;
import unnamed.ListPage;

/**
 * 全部评论（type 220）
 */
public class WeShopCommentListView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem action;
	/**
	 * Created along with the view, so it posts to the looper of the thread that built the view;
	 * showComments relies on it to update the list there.
	 */
	private Handler handler = new Handler();
	private CommentInfo result;
	/**
	 * Backing list shared with the adapter; init appends to it, so calling init a second time
	 * would add info.comments again.
	 */
	private ArrayList comments = new ArrayList();
	private CommentListAdapter adapter;
	private ListView listView;
	private ListPage listPage = new ListPage();
	/**
	 * One Runnable instance, handed out by getLoadTask and reused for each page load.
	 */
	private Runnable loadTask = new CommentLoadTask(this);
	/**
	 * Starts at 1 for the page passed to init; increasePage moves it on by one, and getPageCount
	 * reads the upper bound from the latest result.
	 */
	private int page = 1;
	private boolean loading;
	/**
	 * Starts at -1, a value no list position takes, so the first first-visible item that is
	 * compared against it always differs.
	 */
	private int lastFirstItem = -1;
	private EditText commentInput;
	private String replyText;
	private long replyUserId;
	private long replyCommentId;

	public WeShopCommentListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_commentlist, this);
		listView = (ListView) findViewById(R.id.lvComment);
		commentInput = (EditText) findViewById(R.id.etComment);
		// The order-list scroll listener is built around CommentListScrollListener, so scroll
		// events for this list reach the comment listener through it.
		listView.setOnScrollListener(new WeShopMyOrderView.ListScrollListener(new CommentListScrollListener(this)));
	}

	public void init(BaseActivity activity, ActionItem action, CommentInfo info) {
		this.activity = activity;
		this.action = action;
		this.result = info;
		comments.addAll(info.comments);
		// The adapter receives the same comments list and listPage instance that the accessors
		// hand out, so changes made through them show up in the adapter.
		adapter = new CommentListAdapter(this, activity, listPage, comments);
		listView.setAdapter(adapter);
		// The send button is wired only once the adapter and list are in place.
		findViewById(R.id.btnSend).setOnClickListener(new CommentSendClickListener(this, action));
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static ActionItem getAction(WeShopCommentListView v) {
		return v.action;
	}

	public static CommentInfo getResult(WeShopCommentListView v) {
		return v.result;
	}

	public static CommentInfo setResult(WeShopCommentListView v, CommentInfo info) {
		v.result = info;
		return info;
	}

	public static ArrayList getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView v) {
		return v.adapter;
	}

	public static CommentListAdapter setAdapter(WeShopCommentListView v, CommentListAdapter adapter) {
		v.adapter = adapter;
		return adapter;
	}

	public static ListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static ListPage getListPage(WeShopCommentListView v) {
		return v.listPage;
	}

	public static View getLoadingView(WeShopCommentListView v) {
		return v.findViewById(R.id.loadingLayout);
	}

	public static Runnable getLoadTask(WeShopCommentListView v) {
		return v.loadTask;
	}

	public static int getPage(WeShopCommentListView v) {
		return v.page;
	}

	public static void increasePage(WeShopCommentListView v) {
		v.page++;
	}

	/**
	 * Reads result, so it is valid only after init or setResult has stored a CommentInfo; before
	 * that, result is null and this throws.
	 */
	public static int getPageCount(WeShopCommentListView v) {
		return v.result.pageCount;
	}

	public static boolean isLoading(WeShopCommentListView v) {
		return v.loading;
	}

	public static boolean setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
		return loading;
	}

	public static int getLastFirstItem(WeShopCommentListView v) {
		return v.lastFirstItem;
	}

	public static int setLastFirstItem(WeShopCommentListView v, int item) {
		v.lastFirstItem = item;
		return item;
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return v.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		// Looks the service up from the activity on each call, so init must have run first.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyText(WeShopCommentListView v) {
		return v.replyText;
	}

	public static String setReplyPrefix(WeShopCommentListView v, String text) {
		v.replyText = text;
		return text;
	}

	public static long getReplyUserId(WeShopCommentListView v) {
		return v.replyUserId;
	}

	public static long setReplyUserId(WeShopCommentListView v, long id) {
		v.replyUserId = id;
		return id;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static long setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
		return id;
	}

	public static void showComments(WeShopCommentListView v) {
		// Posting instead of updating directly means a background loader can call this, and the
		// CommentListUpdater then runs on the handler's thread.
		v.handler.post(new CommentListUpdater(v));
	}

	public static void showMessage(WeShopCommentListView v, Context context, String message) {
		// Builds and shows a new dialog on each call; its close button goes through
		// DialogDismissListener2 with this view.
		new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DialogDismissListener2(v)).show();
	}
}
