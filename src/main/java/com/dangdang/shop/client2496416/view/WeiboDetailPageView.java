/*
 * Shows a post's detail page: author, body with links, image, forwarded post, and two tabbed lists
 * that load more pages. init stores the activity, action item and page info, and opens a loading
 * dialog. It then registers retry and reload listeners on the activity and posts a
 * WeiboDetailBinder that fills the views. Most state is in public fields with static accessors, so
 * loaders, binders, adapters and listeners can read and replace it. That state is the list mode,
 * the two adapters and their next page numbers, the request URL, page data and a loading flag.
 * loadDetail runs loadTask on a new thread, and showStatus turns a failed request into a dialog of
 * choices.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.CommentSegment;
import unnamed.HtmlPageInfo;
import unnamed.ItemChoiceListener;
import unnamed.LoadingDialog;
import unnamed.PageLoadTask2;
import unnamed.StatusInfo;
import unnamed.WeiboCommentAdapter;
import unnamed.WeiboDetail;
import unnamed.WeiboDetailBinder;
import unnamed.WeiboDetailLoadListener;
import unnamed.WeiboDetailRetryListener;
import unnamed.WeiboHtmlLoader;
import unnamed.WeiboLinkSpan;

/**
 * 微博页（详细样式 3）：作者、带链接的正文、图片、被转发的微博，评论/转发两个标签及"查看更多"。
 */
public class WeiboDetailPageView extends LinearLayout {
	public BaseActivity activity;
	/**
	 * Created once with this view. Every loadDetail call runs this same instance on a new thread.
	 */
	public Runnable loadTask = new WeiboHtmlLoader(this);
	public LoadingDialog progressDialog;
	/**
	 * Selects which list is shown. It starts at 1 and is changed by setListMode, which accepts a
	 * byte.
	 */
	public int listType = 1;
	public String requestUrl;
	/**
	 * Both page counters start at 2 and are updated through setFirstListPage and
	 * setSecondListPage.
	 */
	public int firstListPage = 2, secondListPage = 2;
	public HtmlPageInfo pageData;
	/**
	 * Bound to the looper of the constructing thread. showContent posts through it, so worker
	 * threads can hand view updates back to that thread.
	 */
	public Handler handler = new Handler();
	public WeiboCommentAdapter firstListAdapter, secondListAdapter;
	public ListView listView;
	private ActionItem weiboItem;
	private HtmlPageInfo detail;
	/**
	 * showStatus clears this flag; otherwise isLoading and setLoading read and write it.
	 */
	private boolean loading;

	public WeiboDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.detail_weibo, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo htmlPageInfo) {
		this.activity = activity;
		this.weiboItem = actionItem;
		this.detail = htmlPageInfo;
		progressDialog = LoadingDialog.show(activity);
		listView = (ListView) findViewById(R.id.weibolist);
		activity.setResumeListener(new WeiboDetailRetryListener(this));
		activity.setBackListener(new WeiboDetailLoadListener(this));
		activity.showHtmlInfo(htmlPageInfo);
		// The binding is posted rather than run inline, so the views are filled after init
		// returns. htmlPageInfo.detail must be non-null here.
		showContent(this, activity, htmlPageInfo.detail.weibo);
	}

	/** 列表放在滚动视图里：按各行高度之和设置列表高度。 */
	public void setListViewHeightBasedOnChildren(ListView list) {
		// A list with no adapter keeps its current height.
		ListAdapter adapter = list.getAdapter();
		if (adapter == null)
			return;
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh, with no convertView, and measured with unspecified specs to
			// get its natural height. For example, three rows of 40px with a 2px divider give 120
			// + 2 × 2 = 124.
			View item = adapter.getView(i, null, list);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = list.getLayoutParams();
		params.height = height + list.getDividerHeight() * (adapter.getCount() - 1);
		list.setLayoutParams(params);
	}

	/** 请求失败时显示服务器的消息与动作，最后一项为重试。 */
	public void showStatus(BaseActivity activity, StatusInfo status) {
		// The loading flag and progress dialog are reset before the choice dialog appears, so a
		// chosen retry starts from a cleared state.
		loading = false;
		progressDialog.dismiss();
		// The choices come from StatusChoices.of with the localized retry label.
		// ItemChoiceListener receives the same array, so a clicked index maps back to its entry.
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ItemChoiceListener(this, status, activity, items)).show();
	}

	public static BaseActivity activityOf(WeiboDetailPageView v) {
		return v.activity;
	}

	public static Handler handlerOf(WeiboDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog progressDialogOf(WeiboDetailPageView v) {
		return v.progressDialog;
	}

	public static int listModeOf(WeiboDetailPageView v) {
		return v.listType;
	}

	/**
	 * The byte is widened to int, and the new value is returned.
	 */
	public static int setListMode(WeiboDetailPageView v, byte mode) {
		return v.listType = mode;
	}

	public static WeiboCommentAdapter commentAdapterOf(WeiboDetailPageView v) {
		return v.firstListAdapter;
	}

	public static WeiboCommentAdapter setCommentAdapter(WeiboDetailPageView v, WeiboCommentAdapter adapter) {
		return v.firstListAdapter = adapter;
	}

	public static WeiboCommentAdapter forwardAdapterOf(WeiboDetailPageView v) {
		return v.secondListAdapter;
	}

	public static WeiboCommentAdapter setForwardAdapter(WeiboDetailPageView v, WeiboCommentAdapter adapter) {
		return v.secondListAdapter = adapter;
	}

	public static int setFirstListPage(WeiboDetailPageView v, int page) {
		return v.firstListPage = page;
	}

	public static int setSecondListPage(WeiboDetailPageView v, int page) {
		return v.secondListPage = page;
	}

	public static String setNextPage(WeiboDetailPageView v, String nextPage) {
		return v.requestUrl = nextPage;
	}

	public static ListView listViewOf(WeiboDetailPageView v) {
		return v.listView;
	}

	public static Runnable loadMoreTaskOf(WeiboDetailPageView v) {
		// Builds a new PageLoadTask2 on every call rather than reusing one.
		return new PageLoadTask2(v);
	}

	public static HtmlPageInfo getDetail(WeiboDetailPageView v) {
		return v.detail;
	}

	public static HtmlPageInfo setDetail(WeiboDetailPageView v, HtmlPageInfo detail) {
		return v.detail = detail;
	}

	public static HtmlPageInfo setPageData(WeiboDetailPageView v, HtmlPageInfo data) {
		return v.pageData = data;
	}

	public static boolean isLoading(WeiboDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(WeiboDetailPageView v, boolean loading) {
		return v.loading = loading;
	}

	public static ActionItem getWeiboItem(WeiboDetailPageView v) {
		return v.weiboItem;
	}

	/** 重新加载（返回刷新）。 */
	public static void loadDetail(WeiboDetailPageView v, BaseActivity activity) {
		// Re-shows the dialog created in init, which therefore must have run first, then runs
		// loadTask on a new thread.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}

	/** 在界面线程上显示微博（可在工作线程调用）。 */
	public static void showContent(WeiboDetailPageView v, BaseActivity activity, WeiboDetail detail) {
		// The binder runs on the handler's thread, whatever thread calls this.
		v.handler.post(new WeiboDetailBinder(v, detail, activity));
	}

	/** 把文字段接成正文，带动作的段成为链接。 */
	public static void showContent(WeiboDetailPageView v, ArrayList segments, TextView textView) {
		// Segments are appended in order. Each span starts at the length recorded before its text
		// is appended, so it covers exactly that segment. For example, "Hi " with no action
		// followed by "@a" with an action gives a link over offsets 3 to 5.
		SpannableStringBuilder text = new SpannableStringBuilder();
		for (int i = 0; i < segments.size(); i++) {
			CommentSegment segment = (CommentSegment) segments.get(i);
			int start = text.length();
			text.append(segment.text);
			if (segment.action != null) {
				text.setSpan(new WeiboLinkSpan(v, segment.action), start, text.length(), 0);
			}
		}
		textView.setText(text);
		// Without LinkMovementMethod, taps on the spans would not reach their click handlers.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	public static ImageView avatarViewOf(WeiboDetailPageView v) {
		// These lookup helpers call findViewById on every use and keep no cached reference.
		return (ImageView) v.findViewById(R.id.weiboavatar);
	}

	public static TextView nameViewOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weiboname);
	}

	public static TextView contentViewOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weibocontent);
	}

	public static ImageView imageViewOf(WeiboDetailPageView v) {
		return (ImageView) v.findViewById(R.id.weiboimage);
	}

	public static View forwardedLayoutOf(WeiboDetailPageView v) {
		return v.findViewById(R.id.weiboforwarded);
	}

	public static TextView forwardedNameViewOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weiboforwardedname);
	}

	public static TextView forwardedContentViewOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weiboforwardedcontent);
	}

	public static ImageView forwardedImageViewOf(WeiboDetailPageView v) {
		return (ImageView) v.findViewById(R.id.weiboforwardedimage);
	}

	public static TextView forwardedCommentCountViewOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weiboforwardedcommentcount);
	}

	public static TextView forwardedForwardCountViewOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weiboforwardedforwardcount);
	}

	public static TextView infoViewOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weiboinfo);
	}

	public static TextView commentTabOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weibocommenttab);
	}

	public static TextView forwardTabOf(WeiboDetailPageView v) {
		return (TextView) v.findViewById(R.id.weiboforwardtab);
	}

	public static View firstLinkViewOf(WeiboDetailPageView v) {
		return v.findViewById(R.id.weibofirstlink);
	}

	public static View secondLinkViewOf(WeiboDetailPageView v) {
		return v.findViewById(R.id.weibosecondlink);
	}

	public static View shareButtonOf(WeiboDetailPageView v) {
		return v.findViewById(R.id.weiboshare);
	}
}
