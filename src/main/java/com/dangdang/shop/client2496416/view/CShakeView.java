/*
 * Turns a shake of the phone into a single request and shows the returned item as a card, choosing
 * one of four card layouts from the action's style. init creates a ShakeDetector for this view,
 * reveals the chosen card, registers the activity's resume, destroy and stop callbacks, and starts
 * the detector. Results are stored through setResult and setContentItem, and UI work goes through
 * uiHandler, with updateTask kept as one reusable runnable. onLoadFailed posts an error dialog
 * task and clears loading. The card getters look their child views up by id on every call, with no
 * caching.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionItem;
import unnamed.ContentItem;
import unnamed.DensityUtil;
import unnamed.ListInfo;
import unnamed.ShakeDetector;
import unnamed.ShakeErrorDialogTask;
import unnamed.ShakeStartCallback;
import unnamed.ShakeStopCallback;
import unnamed.ShakeUpdateTask;
import unnamed.ShakeViewController;

/**
 * 摇一摇（样式 11 商品、12 资讯、18 微博用户、19 图片）：摇动手机请求一项并显示成卡片。
 */
public class CShakeView extends LinearLayout {
	/**
	 * Kept for the static getters and for DensityUtil in getImageSize.
	 */
	private BaseActivity activity;
	private ActionItem request;
	private ContentItem contentItem;
	private ListInfo result;
	/**
	 * Set and read through setLoading and isLoading; onLoadFailed clears it.
	 */
	private boolean loading;
	/**
	 * Bound to the thread that constructs the view; onLoadFailed posts its dialog task here.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * A single runnable instance, handed out by getUpdateTask.
	 */
	private Runnable updateTask = new ShakeUpdateTask(this);
	private ShakeDetector shakeDetector;

	public CShakeView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.content_shake, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.request = actionItem;
		shakeDetector = new ShakeDetector(this);
		// Style 11 picks shakeproduct, 12 picks shakeinfo and 18 picks shakeweibo; any other
		// style, 19 or otherwise, falls through to shakepicture.
		int card = actionItem.style == 11 ? R.id.shakeproduct : actionItem.style == 12 ? R.id.shakeinfo
				: actionItem.style == 18 ? R.id.shakeweibo : R.id.shakepicture;
		// Only the chosen card is made visible here; the other cards keep the visibility set in
		// the layout.
		findViewById(card).setVisibility(View.VISIBLE);
		activity.setResumeListener(new ShakeStartCallback(this));
		activity.setDestroyListener(new ShakeStopCallback(this));
		activity.setStopListener(new ShakeViewController(this));
		// The detector starts last, after the card is shown and the activity callbacks are
		// registered.
		shakeDetector.start();
	}

	/** 请求失败（工作线程）：提示并允许再摇。 */
	public void onLoadFailed() {
		// Called on a worker thread, so the dialog goes through uiHandler; loading is cleared
		// right after posting, before the dialog has necessarily been shown.
		uiHandler.post(new ShakeErrorDialogTask(this));
		loading = false;
	}

	public static BaseActivity getActivity(CShakeView v) {
		return v.activity;
	}

	public static int getCardType(CShakeView v) {
		// Returns the same style value that init used to choose the card.
		return v.request.style;
	}

	public static ContentItem getContentItem(CShakeView v) {
		return v.contentItem;
	}

	public static ContentItem setContentItem(CShakeView v, ContentItem item) {
		return v.contentItem = item;
	}

	public static int getImageSize(CShakeView v) {
		// 100 dp converted to pixels for the activity's display by DensityUtil.dip2px.
		return DensityUtil.dip2px(v.activity, 100f);
	}

	public static ListInfo getResult(CShakeView v) {
		return v.result;
	}

	public static ListInfo setResult(CShakeView v, ListInfo result) {
		return v.result = result;
	}

	public static ActionItem getRequestParam(CShakeView v) {
		return v.request;
	}

	public static Handler getUiHandler(CShakeView v) {
		return v.uiHandler;
	}

	public static Runnable getUpdateTask(CShakeView v) {
		return v.updateTask;
	}

	public static boolean setLoading(CShakeView v, boolean loading) {
		return v.loading = loading;
	}

	public static boolean isLoading(CShakeView v) {
		return v.loading;
	}

	public static ShakeDetector getShakeDetector(CShakeView v) {
		return v.shakeDetector;
	}

	public static View getResultPanel(CShakeView v) {
		// Looked up on every call, so the result always reflects the current view tree.
		return v.findViewById(R.id.shakeresult);
	}

	public static View getProductCard(CShakeView v) {
		return v.findViewById(R.id.shakeproduct);
	}

	public static ImageView getProductImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shakeproductimage);
	}

	public static TextView getProductName(CShakeView v) {
		return (TextView) v.findViewById(R.id.shakeproductname);
	}

	public static TextView getProductPrice(CShakeView v) {
		return (TextView) v.findViewById(R.id.shakeproductprice);
	}

	public static View getInfoCard(CShakeView v) {
		return v.findViewById(R.id.shakeinfo);
	}

	public static ImageView getInfoIcon(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shakeinfoicon);
	}

	public static ImageView getInfoImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shakeinfoimage);
	}

	public static TextView getInfoLabel(CShakeView v) {
		return (TextView) v.findViewById(R.id.shakeinfolabel);
	}

	public static TextView getInfoValue(CShakeView v) {
		return (TextView) v.findViewById(R.id.shakeinfovalue);
	}

	public static View getWeiboCard(CShakeView v) {
		return v.findViewById(R.id.shakeweibo);
	}

	public static ImageView getWeiboAvatar(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shakeweiboavatar);
	}

	public static ImageView getWeiboGender(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shakeweibogender);
	}

	public static TextView getWeiboName(CShakeView v) {
		return (TextView) v.findViewById(R.id.shakeweiboname);
	}

	public static TextView getWeiboDescription(CShakeView v) {
		return (TextView) v.findViewById(R.id.shakeweibodescription);
	}

	public static TextView getWeiboExtra(CShakeView v) {
		return (TextView) v.findViewById(R.id.shakeweiboextra);
	}

	public static View getPictureCard(CShakeView v) {
		return v.findViewById(R.id.shakepicture);
	}

	public static ImageView getPictureImage(CShakeView v) {
		return (ImageView) v.findViewById(R.id.shakepictureimage);
	}
}
