/*
 * Shows one product's detail page and reloads it on demand. init keeps the request and the already
 * fetched HtmlPageInfo, creates the loading dialog, registers the activity's resume and back
 * callbacks, shows the page info, and passes htmlPageInfo.detail.commodity to setUI. setUI only
 * posts a CommodityDetailUpdater through uiHandler, so it can be called from a worker thread.
 * reload shows the dialog and runs loadTask on a new thread, and showDetail handles a failed
 * request with a dialog of choices. The action fields, image URLs and related goods are held here
 * for the helper classes, which use the static setters and getters; the view getters look children
 * up by id on each call.
 */
package com.dangdang.shop.client2496416.view;

import android.app.AlertDialog;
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

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ChoiceDialogListener;
import unnamed.CommodityDetailUpdater;
import unnamed.DetailPageLoadTask;
import unnamed.DetailPageRefreshCallback;
import unnamed.DetailPageUpdateCallback;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;
import unnamed.PageDetailData;
import unnamed.StatusInfo;

/**
 * 商品页（详细样式 2）：图片、价格、购买与侧边按钮、附加区、促销区、相关商品、分享。
 */
public class CommodityDetailPageView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem requestInfo;
	/**
	 * Replaced through setResult after a reload; init stores the page it was given.
	 */
	private HtmlPageInfo result;
	/**
	 * One runnable instance, started on a new Thread by each reload.
	 */
	private Runnable loadTask = new DetailPageLoadTask(this);
	private LoadingDialog progressDialog;
	/**
	 * Bound to the constructing thread; setUI posts every UI update here.
	 */
	private Handler uiHandler = new Handler();
	/**
	 * Cleared by setUI and showDetail; it is set only through setLoadStarted.
	 */
	private boolean loadStarted;
	/**
	 * Each stays null until its static setter is called.
	 */
	private ActionItem buyAction, extraAction, sideAction, promoAction;
	private String[] imageUrls;
	/**
	 * Raw list held for the helper classes; null until setRelatedGoods.
	 */
	private ArrayList relatedGoods;

	public CommodityDetailPageView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.detail_commodity, this);
	}

	public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo htmlPageInfo) {
		this.activity = activity;
		this.requestInfo = actionItem;
		this.result = htmlPageInfo;
		// Created in init through LoadingDialog.show; showDetail dismisses it and reload shows it
		// again.
		progressDialog = LoadingDialog.show(activity);
		activity.setResumeListener(new DetailPageRefreshCallback(this));
		activity.setBackListener(new DetailPageUpdateCallback(this));
		activity.showHtmlInfo(htmlPageInfo);
		// init reads htmlPageInfo.detail.commodity, so the page info and its detail must both be
		// non-null.
		setUI(activity, htmlPageInfo.detail.commodity);
	}

	/** 在界面线程上显示商品数据（可在工作线程调用）。 */
	public void setUI(BaseActivity activity, PageDetailData data) {
		// The flag is cleared before the update is posted, so it already reads false while
		// CommodityDetailUpdater is still waiting in the queue.
		loadStarted = false;
		// Each call posts a new updater holding this data and activity; nothing is drawn on the
		// calling thread.
		uiHandler.post(new CommodityDetailUpdater(this, data, activity));
	}

	/** 请求失败时显示服务器的消息与动作，最后一项为"更多"。 */
	public void showDetail(BaseActivity activity, StatusInfo status) {
		loadStarted = false;
		// The dialog is dismissed before the choice dialog is built, so both never show at the
		// same time.
		progressDialog.dismiss();
		// ChoiceDialogListener gets this same items array, so the chosen index matches these
		// entries.
		CharSequence[] items = StatusChoices.of(status, activity.getString(R.string.retry), null);
		new AlertDialog.Builder(activity).setTitle(status.message)
				.setItems(items, new ChoiceDialogListener(this, status, activity, items)).show();
	}

	public static BaseActivity getBaseActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getRequestInfo(CommodityDetailPageView v) {
		return v.requestInfo;
	}

	public static HtmlPageInfo getResult(CommodityDetailPageView v) {
		return v.result;
	}

	public static HtmlPageInfo setResult(CommodityDetailPageView v, HtmlPageInfo result) {
		return v.result = result;
	}

	public static Runnable getLoadTask(CommodityDetailPageView v) {
		return v.loadTask;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView v) {
		return v.progressDialog;
	}

	public static Handler getUiHandler(CommodityDetailPageView v) {
		return v.uiHandler;
	}

	public static boolean isLoadStarted(CommodityDetailPageView v) {
		return v.loadStarted;
	}

	public static boolean setLoadStarted(CommodityDetailPageView v, boolean started) {
		return v.loadStarted = started;
	}

	public static ActionItem getBuyAction(CommodityDetailPageView v) {
		return v.buyAction;
	}

	public static ActionItem setBuyAction(CommodityDetailPageView v, ActionItem action) {
		return v.buyAction = action;
	}

	public static ActionItem getExtraAction(CommodityDetailPageView v) {
		return v.extraAction;
	}

	public static ActionItem setExtraAction(CommodityDetailPageView v, ActionItem action) {
		return v.extraAction = action;
	}

	public static ActionItem getSideAction(CommodityDetailPageView v) {
		return v.sideAction;
	}

	public static ActionItem setSideAction(CommodityDetailPageView v, ActionItem action) {
		return v.sideAction = action;
	}

	public static ActionItem getPromoAction(CommodityDetailPageView v) {
		return v.promoAction;
	}

	public static ActionItem setPromoAction(CommodityDetailPageView v, ActionItem action) {
		return v.promoAction = action;
	}

	public static ActionItem getShareAction(CommodityDetailPageView v) {
		// Returns requestInfo, the same object as getRequestInfo.
		return v.requestInfo;
	}

	/**
	 * Null until setImageUrls is called.
	 */
	public static String[] getImageUrls(CommodityDetailPageView v) {
		return v.imageUrls;
	}

	public static String[] setImageUrls(CommodityDetailPageView v, String[] urls) {
		return v.imageUrls = urls;
	}

	public static ArrayList getRelatedGoods(CommodityDetailPageView v) {
		return v.relatedGoods;
	}

	public static ArrayList setRelatedGoods(CommodityDetailPageView v, ArrayList goods) {
		return v.relatedGoods = goods;
	}

	public static ImageView getMainImage(CommodityDetailPageView v) {
		// Looked up on every call; like the other view getters, it returns whatever the
		// detail_commodity layout holds under that id.
		return (ImageView) v.findViewById(R.id.commodityimage);
	}

	public static TextView getTitleText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditytitle);
	}

	public static TextView getSubtitleText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditysubtitle);
	}

	public static TextView getPriceText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodityprice);
	}

	public static TextView getMarketPriceText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditymarketprice);
	}

	public static TextView getNoteText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditynote);
	}

	public static TextView getTagText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditytag);
	}

	public static TextView getRemarkText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodityremark);
	}

	public static View getBuyButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.commoditybuy);
	}

	public static TextView getBuyButtonText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditybuytext);
	}

	public static View getSideButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodityside);
	}

	public static TextView getSideButtonText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditysidetext);
	}

	public static View getExtraLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodityextra);
	}

	public static TextView getExtraTitleText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodityextratitle);
	}

	public static TextView getExtraText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodityextratext);
	}

	public static TextView getExtraSubText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodityextrasubtext);
	}

	public static View getPromoLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.commoditypromo);
	}

	public static View getPromoView(CommodityDetailPageView v) {
		return v.findViewById(R.id.commoditypromoview);
	}

	public static TextView getPromoTitleText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commoditypromotitle);
	}

	public static ImageView getPromoImage(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.commoditypromoimage);
	}

	public static ImageView getPromoIcon(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.commoditypromoicon);
	}

	public static ImageView getShareButton(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.commodityshare);
	}

	public static View getRelatedLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodityrelated);
	}

	public static ListView getRelatedListView(CommodityDetailPageView v) {
		return (ListView) v.findViewById(R.id.commodityrelatedlist);
	}

	/** 重新加载（返回刷新、重试）。 */
	public static void reload(CommodityDetailPageView v, BaseActivity activity) {
		// The dialog is shown on the calling thread before the load thread starts; the activity
		// argument is not read.
		v.progressDialog.show();
		new Thread(v.loadTask).start();
	}
}
