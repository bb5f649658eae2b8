/*
 * Inflates the detail_person layout and fills it from PersonPageData through a PersonDetailBinder,
 * which is posted to a handler created with the view. init stores the activity, action item and
 * HtmlPageInfo, creates the loading dialog, registers resume and back listeners, shows the page
 * info and posts the first binding. A reload shows the dialog and runs PersonDetailLoader on a new
 * thread; a failed request comes back through showActionDialog. The static getters expose private
 * state and layout views to those helper classes.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PersonDetailBinder;
import unnamed.PersonDetailCallback;
import unnamed.PersonDetailLoader;
import unnamed.PersonDetailMenuClickListener;
import unnamed.PersonDetailRefresher;
import unnamed.PersonPageData;
import unnamed.StatusInfo;

/**
 * 个人页（详细样式 301）：资料、三个统计、关注与私信按钮、个人的微博列表与"更多"。
 */
public class PersonDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem pageInfo;
	private HtmlPageInfo detailInfo;
	/**
	 * Bound to the looper of the thread that constructs the view.
	 */
	private Handler mainHandler = new Handler();
	/**
	 * Created by the field initializer, so it exists before the constructor body. The same
	 * instance runs on every refresh thread.
	 */
	private Runnable loader = new PersonDetailLoader(this);
	private LoadingDialog loadingDialog;
	private boolean loading;

	public PersonDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.detail_person, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo htmlPageInfo) {
		this.activity = activity;
		this.pageInfo = actionItem;
		this.detailInfo = htmlPageInfo;
		// The dialog is created here, so refresh and showActionDialog need init to have run first.
		loadingDialog = LoadingDialog.show(activity);
		activity.setResumeListener(new PersonDetailCallback(this));
		activity.setBackListener(new PersonDetailRefresher(this));
		activity.showHtmlInfo(htmlPageInfo);
		// Requires htmlPageInfo.detail.personData to be reachable. The binding is posted, so it
		// runs after init returns.
		showPersonData(this, activity, htmlPageInfo.detail.personData);
	}

	/** 请求失败时显示服务器的消息与动作，最后一项为重试。 */
	public void showActionDialog(BaseActivity activity, StatusInfo status) {
		loading = false;
		loadingDialog.dismiss();
		// No close label is passed, so the list is the server actions plus retry. With noRetry
		// set, retry is left out too: one action then gives a single item.
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new PersonDetailMenuClickListener(this, status, activity, items)).show();
	}

	public static BaseActivity getActivity(PersonDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getPageInfo(PersonDetailPageView v) {
		return v.pageInfo;
	}

	public static HtmlPageInfo getDetailInfo(PersonDetailPageView v) {
		return v.detailInfo;
	}

	/**
	 * Returns the value just stored, as setLoading does.
	 */
	public static HtmlPageInfo setDetailInfo(PersonDetailPageView v, HtmlPageInfo info) {
		return v.detailInfo = info;
	}

	public static Handler getMainHandler(PersonDetailPageView v) {
		return v.mainHandler;
	}

	public static Runnable getLoader(PersonDetailPageView v) {
		return v.loader;
	}

	public static LoadingDialog getLoadingDialog(PersonDetailPageView v) {
		return v.loadingDialog;
	}

	public static boolean isLoading(PersonDetailPageView v) {
		return v.loading;
	}

	public static boolean setLoading(PersonDetailPageView v, boolean loading) {
		return v.loading = loading;
	}

	/**
	 * Taken from the activity stored by init.
	 */
	public static int getScreenWidth(PersonDetailPageView v) {
		return v.activity.screenWidth;
	}

	/** 重新加载（返回刷新）。 */
	public static void refresh(PersonDetailPageView v, BaseActivity activity) {
		v.loadingDialog.show();
		new Thread(v.loader).start();
	}

	/** 在界面线程上显示个人数据（可在工作线程调用）。 */
	public static void showPersonData(PersonDetailPageView v, BaseActivity activity, PersonPageData data) {
		// The binder gets the activity passed here, not necessarily the stored one.
		v.mainHandler.post(new PersonDetailBinder(v, data, activity));
	}

	/**
	 * Every view getter from here on calls findViewById on each use. A missing id returns null,
	 * and a view of another type makes the cast throw ClassCastException.
	 */
	public static View getProfileLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.personprofile);
	}

	public static ImageView getAvatarView(PersonDetailPageView v) {
		return (ImageView) v.findViewById(R.id.personavatar);
	}

	public static TextView getNameView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personname);
	}

	public static TextView getDetailTextView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.persondetail);
	}

	public static TextView getExtraTextView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personextra);
	}

	public static View getGenderView(PersonDetailPageView v) {
		return v.findViewById(R.id.persongender);
	}

	/**
	 * Three stat blocks, numbered 1 to 3. Each has a layout, a count view and a label view with
	 * matching numbers.
	 */
	public static View getFirstStatLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.personstat1);
	}

	public static View getSecondStatLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.personstat2);
	}

	public static View getThirdStatLayout(PersonDetailPageView v) {
		return v.findViewById(R.id.personstat3);
	}

	public static TextView getFirstStatCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personstat1count);
	}

	public static TextView getSecondStatCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personstat2count);
	}

	public static TextView getThirdStatCountView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personstat3count);
	}

	public static TextView getFirstStatLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personstat1label);
	}

	public static TextView getSecondStatLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personstat2label);
	}

	public static TextView getThirdStatLabelView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personstat3label);
	}

	public static Button getFollowButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.personfollow);
	}

	public static Button getLetterButton(PersonDetailPageView v) {
		return (Button) v.findViewById(R.id.personletter);
	}

	public static ListView getWeiboListView(PersonDetailPageView v) {
		return (ListView) v.findViewById(R.id.personweibolist);
	}

	public static TextView getMoreView(PersonDetailPageView v) {
		return (TextView) v.findViewById(R.id.personmore);
	}
}
