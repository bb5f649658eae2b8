/*
 * Hosts one screen of the app: onCreate builds a frame with a title bar, a menu bar, a left menu
 * parked off-screen and an optional sub-tab strip, then showActionItem fills mainView with the
 * content an ActionItem selects by moduleId, type and style. For most types that content is built
 * from data in the intent extras or handed to a loader task. Callers register callbacks through
 * the set...Listener methods, and the lifecycle, activity-result and key methods forward to them.
 * The activity is its own touch and gesture listener: onDown, onScroll and onTouch slide
 * mainLayout and leftLayout together so the content can be dragged right, and releasing at or past
 * the menu width finishes the activity.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.dangdang.shop.client2496416.component.LayoutRelative;
import com.dangdang.shop.client2496416.view.ActionView;
import com.dangdang.shop.client2496416.view.BaseMenuBar;
import com.dangdang.shop.client2496416.view.CListFullView;
import com.dangdang.shop.client2496416.view.CListGalleryView;
import com.dangdang.shop.client2496416.view.CListGridImgTxtView;
import com.dangdang.shop.client2496416.view.CListGridView;
import com.dangdang.shop.client2496416.view.CListMapView;
import com.dangdang.shop.client2496416.view.CListView;
import com.dangdang.shop.client2496416.view.CShakeView;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;
import com.dangdang.shop.client2496416.view.ContentShowView;
import com.dangdang.shop.client2496416.view.InnerWebView;
import com.dangdang.shop.client2496416.view.ModulePageView;
import com.dangdang.shop.client2496416.view.PersonDetailPageView;
import com.dangdang.shop.client2496416.view.WeShopAlbumCoverView;
import com.dangdang.shop.client2496416.view.WeShopAlbumView;
import com.dangdang.shop.client2496416.view.WeShopCartView;
import com.dangdang.shop.client2496416.view.WeShopCommentListView;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;
import com.dangdang.shop.client2496416.view.WeShopFinishView;
import com.dangdang.shop.client2496416.view.WeShopLoginView;
import com.dangdang.shop.client2496416.view.WeShopLogisticView;
import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;
import com.dangdang.shop.client2496416.view.WeShopMessageLastListView;
import com.dangdang.shop.client2496416.view.WeShopMyOrderView;
import com.dangdang.shop.client2496416.view.WeShopOrderCartView;
import com.dangdang.shop.client2496416.view.WeShopOrderDetailPage;
import com.dangdang.shop.client2496416.view.WeShopOrderSubmitView;
import com.dangdang.shop.client2496416.view.WeShopPictureWallView;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressDetailView;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressMgtView;
import com.dangdang.shop.client2496416.view.WeShopSelectCityView;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;
import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionViewLoader;
import unnamed.ListInfoTask;
import unnamed.ModulePageTask;
import unnamed.HtmlPageTask;
import unnamed.ReceiverAddressTask;
import unnamed.CommentListTask;
import unnamed.ItemDetailTask;
import unnamed.MessageHistoryTask;
import unnamed.WeShopMessageLoadTask;
import unnamed.WeShopOrderCartLoadTask;
import unnamed.AppLog;
import unnamed.ActivityResultListener;
import unnamed.OptionsMenuListener;
import unnamed.ReleaseCallback;
import unnamed.ResultCodeCallback;
import unnamed.PauseListener;
import unnamed.MyOrderViewBinder;
import unnamed.FinishCallback;
import unnamed.Callback;
import unnamed.ListMapViewStateRestorer;
import unnamed.ActionCallback;
import unnamed.RestoreStateListener;
import unnamed.ShakeViewController;
import unnamed.BatchProgressTask;
import unnamed.SubTabBarItem;
import unnamed.OrderDetailTask;
import unnamed.MyOrderTask;
import unnamed.LogisticTask;
import unnamed.OrderSubmitTask;
import unnamed.CartItemAddTask;
import unnamed.BaseTouchListener;
import unnamed.DialogDismissListener;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.ActionClickListener;
import unnamed.TouchListener;
import unnamed.ActivityClickListener;
import unnamed.ActivityPositionClickListener;
import unnamed.EmptyDialogListener;
import unnamed.HtmlPageInfo;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ModuleData;
import unnamed.ModulePageInfo;
import unnamed.DensityUtil;
import unnamed.ImageCache;
import unnamed.ActionItem;
import unnamed.ActionData;
import unnamed.ItemList;
import unnamed.PreferenceStore;
import unnamed.WxShareTask;
import unnamed.OrderInfo;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoBase;
import unnamed.PageParams;
import unnamed.WsOrderCartConfirmInfo;
import unnamed.OrderDetail;
import unnamed.WsOrderInfo;
import unnamed.CityListInfo;
import unnamed.CommentInfo;
import unnamed.AlbumCover;
import unnamed.PicturesInfo;
import unnamed.LastMsgItemInfo;
import unnamed.TrackingResult;
import unnamed.MessageList;
import unnamed.CartInfo;

public class BaseActivity extends Activity implements GestureDetector.OnGestureListener,
		View.OnTouchListener {

	/**
	 * Static, so every instance shares it and each onCreate replaces it; it wraps the preferences
	 * opened in onCreate and holds the showtip flag.
	 */
	private static PreferenceStore prefHelper;
	
	public LayoutRelative mainView;
	// button image
	public ImageView leftButton;
	public ImageView menuButton;

	public BaseMenuBar menuBar;

	// title
	public TextView titleView;

	public Bitmap leftIcon;
	public Bitmap icon32;

	private RelativeLayout mainLayout;

	private RelativeLayout leftLayout;

	private RelativeLayout listHeaderLayout;

	private GestureDetector gestureDetector;
	/**
	 * Set by onScroll and cleared by onDown; onTouch only settles the slide on ACTION_UP when a
	 * scroll happened in the current gesture.
	 */
	private boolean isScrolling = false;
	/**
	 * When true, onScroll ignores drags and onTouch skips its settle step; it is only changed
	 * through the static setMenuLocked.
	 */
	private boolean isMenuLocked = false;
	/**
	 * Sign of mainLayout's left margin when the gesture began: 1 if positive, -1 if negative, 0 at
	 * rest. onScroll uses -1 to refuse opening the menu in a gesture that started with a negative
	 * margin.
	 */
	private int scrollDirection = 0;
	/**
	 * Running total of horizontal scroll distance in pixels for the current gesture. It is an int,
	 * so each added float distance is truncated. onScroll clamps it so mainLayout's left margin
	 * stays between 0 and the menu width.
	 */
	private int scrollOffset = 0;

	private SharedPreferences preferences;

	public DisplayMetrics dm;

	/**
	 * Last view passed to onTouch; in this class onTouch is registered on leftLayout and mainView.
	 */
	private View touchedView = null;

	public RelativeLayout tipLayout;

	public ActionItem actionItem;

	public MyOrderViewBinder viewStateListener;
	private PauseListener pauseListener;
	private ActionCallback resumeListener;
	private ReleaseCallback destroyListener;
	private OptionsMenuListener optionsMenuListener;
	private Callback backListener;

	/**
	 * Created while the activity is constructed on the main thread, so the runnable posted in
	 * onCreate runs on the UI thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Read from the isExtends intent extra; when true, onCreate builds neither sub-tabs nor
	 * content.
	 */
	private boolean isExtends = false;
	private ResultCodeCallback keyDownListener;
	
	/**
	 * Static entry point that lets code holding a BaseActivity reference reach the private
	 * slideContent.
	 */
	public static void slideContentBy(BaseActivity activity, int offset) {
		activity.slideContent(offset);
	}
	
	/**
	 * Static setter for the private lock flag; it returns the value it was given.
	 */
	public static boolean setMenuLocked(BaseActivity activity, boolean isLocked) {
		activity.isMenuLocked = isLocked;
		return isLocked;
	}
	
	private ActivityResultListener activityResultListener;
	private FinishCallback touchEndListener;
	/**
	 * Holds one tab per channel item or sub-channel action, in the same order, so a tab index is
	 * also an index into channelInfo.items or subChannelInfo.actions.
	 */
	private SubTabBarItem[] subTabs;
	private HorizontalScrollView subTabScrollView;
	private LinearLayout subTabView;
	/**
	 * When non-null, channelInfo is the tab source; subChannelInfo is used only when it is null.
	 */
	private ItemList channelInfo;
	private ModuleData subChannelInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// Must run before setContentView, because the platform rejects window features once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.con_baseview);

		dm = getResources().getDisplayMetrics();
		// Screen size in pixels, kept in public fields for the hosted views.
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		imageCache = new ImageCache(this);
		// Either may be null when the starting intent lacks the extra. A null innerItem means no
		// sub-tabs, and a null actionItem means no content is built below.
		actionItem = (ActionItem) this.getIntent().getSerializableExtra(
				"ActionItem");
		innerItem = (InnerItem) this.getIntent().getSerializableExtra(
				"InnerItem");
		isExtends = this.getIntent().getBooleanExtra("isExtends", false);
		this.leftIcon = DensityUtil.scaleBitmap(DensityUtil
				.drawableToBitmap(getResources()
						.getDrawable(R.drawable.icon)));
		this.icon32 = DensityUtil.scaleBitmap(DensityUtil
				.drawableToBitmap(getResources().getDrawable(
						R.drawable.icon32x32)));

		// main:
		mainLayout = (RelativeLayout) this.findViewById(R.id.mainLayout);
		mainView = (LayoutRelative) this.findViewById(R.id.mainview);
		mainView.setBasetouch(true);
		// Mode 0 is Context.MODE_PRIVATE; prefHelper is rebuilt around this store on every
		// onCreate.
		preferences = getBaseContext().getSharedPreferences(
				"com.dangdang.shop.client2496416_preferences", 0);
		prefHelper = new PreferenceStore(preferences);
		// left menu bar.
		leftLayout = (RelativeLayout) this.findViewById(R.id.leftLayout);

		listHeaderLayout = (RelativeLayout) findViewById(R.id.listHeader);
		menuBar = (BaseMenuBar) this.findViewById(R.id.menubar);
		titleView = (TextView) this.findViewById(R.id.title);
		leftButton = (ImageView) this.findViewById(R.id.btn_left);
		menuButton = (ImageView) this.findViewById(R.id.btn_menu);
		leftButton.setImageDrawable(getResources().getDrawable(
				R.drawable.button_icon_back));
		leftLayout.setVisibility(View.VISIBLE);
		listHeaderLayout.setVisibility(View.VISIBLE);
		leftLayout.setOnTouchListener(this);
		mainView.setOnTouchListener(this);
		// Besides the onTouch listener, mainView gets a BaseTouchListener built on this activity
		// through its setOndispatchTouchEvent hook.
		mainView.setOndispatchTouchEvent(new BaseTouchListener(this));

		gestureDetector = new GestureDetector(this);
		// Long press is off so that a finger held still before dragging still produces onScroll
		// calls, which drive the sliding.
		gestureDetector.setIsLongpressEnabled(false);

		DisplayMetrics dm = getResources().getDisplayMetrics();

		// the main layout is as wide as the screen
		RelativeLayout.LayoutParams mainParams = (RelativeLayout.LayoutParams) mainLayout
				.getLayoutParams();
		// Fixing the width to the screen width lets slideContent push mainLayout partly off-screen
		// with margins instead of shrinking it.
		mainParams.width = dm.widthPixels;
		mainLayout.setLayoutParams(mainParams);

		// init the margin of the left menu view
		RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) leftLayout
				.getLayoutParams();
		// A negative left margin equal to the menu width parks leftLayout fully past the left
		// edge. With width 200 this gives leftMargin -200, and sliding the content right by 200
		// through slideContent brings it to 0.
		leftParams.leftMargin = -leftParams.width;
		leftLayout.setLayoutParams(leftParams);

		// show the tip layout
		if (!prefHelper.getBoolean("showtip")) {
			tipLayout = (RelativeLayout) findViewById(R.id.tiplayout);
			tipLayout.setVisibility(View.VISIBLE);
			prefHelper.putBoolean("showtip", true);

			handler.postDelayed(new HideViewRunnable(this), 2000);
			tipLayout.setOnClickListener(new HideViewClickListener(this));
		}

		leftButton.setImageDrawable(getResources().getDrawable(
				R.drawable.button_icon_back));
		leftButton.setOnClickListener(new FinishClickListener(this));

		menuButton.setOnClickListener(new ActionClickListener(this));
		listHeaderLayout.setOnTouchListener(new TouchListener(this));
		
		// Sub-tabs take precedence: when innerItem has sub-tabs, the content comes from the
		// selected tab, and actionItem is not shown here.
		if (!isExtends) {
			if (innerItem != null && innerItem.hasSubTabs) {
				subTabScrollView = (HorizontalScrollView) findViewById(R.id.subtabscrollview);
				subTabView = (LinearLayout) findViewById(R.id.subtabview);
				subTabScrollView.setSmoothScrollingEnabled(true);
				subTabScrollView.setVisibility(View.VISIBLE);

				channelInfo = innerItem.channel;
				subChannelInfo = innerItem.subChannel;
				currentTab = 0;

				// channel 与 subchannel 数据结构不同，第一种按 channel 方式解析，第二种按 subchannel 格式解析
				if (channelInfo != null) {
					// Each item becomes a tab. An empty title is replaced in the item itself with
					// R.string.channel, so the later showActionItem call sees the replaced title
					// too.
					subTabs = new SubTabBarItem[channelInfo.items.size()];
					for (int i = 0; i < channelInfo.items.size(); i++) {
						subTabs[i] = new SubTabBarItem(this, this);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						subTabs[i].setLayoutParams(params);

						if (channelInfo.items.get(i).title.equals("")) {
							channelInfo.items
									.get(i).title = getResources().getString(
													R.string.channel);
						}
						subTabs[i].nameView
								.setText(channelInfo.items.get(i).title);

						// If several items are marked default, the last one wins; with none, tab 0
						// stays selected.
						if (channelInfo.items.get(i).isDefault) {
							currentTab = i;
							subTabs[i]
									.nameView
									.setTextColor(getResources()
											.getColor(
													R.color.submenuCurrentColor));
							subTabs[i]
									.selectIndicator
									.setBackgroundColor(getResources()
											.getColor(
													R.color.submenuCurrentColor));
						} else {
							subTabs[i]
									.selectIndicator
									.setBackgroundColor(getResources()
											.getColor(
													R.color.navitemunpressColor));
							subTabs[i].nameView.setTextColor(getResources().getColor(
											R.color.submenuOtherColor));
						}

						// The click listener is built with this tab's index i.
						subTabs[i].setOnClickListener(new ActivityClickListener(this, i));

						subTabView.addView(subTabs[i]);
					}
				} else {
					// Same build as the channel branch, reading subChannelInfo.actions; these tabs
					// get ActivityPositionClickListener instead.
					subTabs = new SubTabBarItem[subChannelInfo.actions.size()];
					for (int i = 0; i < subChannelInfo.actions.size(); i++) {
						subTabs[i] = new SubTabBarItem(this, this);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT);
						subTabs[i].setLayoutParams(params);

						if (subChannelInfo.actions.get(i).title.equals("")) {
							subChannelInfo
									.actions
									.get(i).title = getResources().getString(
													R.string.channel);
						}
						subTabs[i].nameView
								.setText(subChannelInfo.actions.get(i).title);

						if (subChannelInfo.actions.get(i).isDefault) {
							currentTab = i;
							subTabs[i]
									.nameView
									.setTextColor(getResources()
											.getColor(
													R.color.submenuCurrentColor));
							subTabs[i]
									.selectIndicator
									.setBackgroundColor(getResources()
											.getColor(
													R.color.submenuCurrentColor));
						} else {
							subTabs[i]
									.selectIndicator
									.setBackgroundColor(getResources()
											.getColor(
													R.color.navitemunpressColor));
							subTabs[i].nameView.setTextColor(getResources().getColor(
											R.color.submenuOtherColor));
						}

						subTabs[i].setOnClickListener(new ActivityPositionClickListener(this, i));

						subTabView.addView(subTabs[i]);
					}
				}
				// Passing false makes the selected tab's content come from the intent extras
				// rather than a loader task.
				selectTab(currentTab, false);
			} else if (actionItem != null) {
				showActionItem(actionItem, false);
			}
		}
	}

	private ListInfo listInfo;

	private ModulePageInfo modulePageInfo;

	private HtmlPageInfo htmlPageInfo;

	private ActionData apiFormShowList;

	private PageParams weShopItemInfo;

	private InnerItem innerItem;

	private int currentTab = 0;

	public int screenWidth;

	public int screenHeight;

	public ImageCache imageCache;

	/**
	 * Highlights tab position, scrolls the strip to it and replaces mainView's content with that
	 * tab's item. currentTab must already index a built tab, because its old tab is restyled
	 * first. The scroll target is the sum of the widths of the earlier tabs: widths 80, 120 and
	 * 100 with position 2 give 200. Restyling the old tab before the new one means that when
	 * position equals currentTab, the tab ends up highlighted. showInSub is passed on as
	 * fromSubTask, so tab taps can load content through tasks.
	 */
	public final void selectTab(int position, boolean showInSub) {
		// The menu bar is reset on every tab switch, as refreshMenuBar also does.
		menuBar.reset();
		int lastTab = currentTab;
		int start = 0;

		// Before the first layout pass every getWidth() is 0. The call from onCreate therefore
		// scrolls to 0.
		for (int i = 0; i < position; i++) {
			start += subTabs[i].getWidth();
		}

		subTabScrollView.smoothScrollTo(start, 0);

		subTabs[lastTab].selectIndicator.setBackgroundColor(getResources()
				.getColor(R.color.navitemunpressColor));
		subTabs[lastTab].nameView.setTextColor(getResources().getColor(
				R.color.submenuOtherColor));

		subTabs[position].nameView.setTextColor(getResources().getColor(
				R.color.submenuCurrentColor));
		subTabs[position].selectIndicator.setBackgroundColor(getResources()
				.getColor(R.color.submenuCurrentColor));
		currentTab = position;
		
		if (channelInfo != null) {
			showActionItem(channelInfo.items.get(position), showInSub);
		} else {
			showActionItem(subChannelInfo.actions.get(position), showInSub);
		}
	}

	/**
	 * Shows the content for one item. A positive moduleId wins over type; otherwise type selects a
	 * view, an activity launch or a share. With fromSubTask false, the data is read from intent
	 * extras under the key each case uses. With true, a task is started with mainView and the
	 * layout params, and no view is added here. Types 211, 213, 234, 200006 and 200007 have no
	 * task branch and leave mainView empty in that case, as does any unlisted type. Types 200001
	 * to 200005 ignore fromSubTask.
	 */
	private void showActionItem(ActionItem subActionItem, boolean fromSubTask) {
		// Clearing first keeps at most one content view in mainView. It also leaves mainView empty
		// for cases that only start another activity.
		mainView.removeAllViews();
		RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		
		if (subActionItem.moduleId > 0) {
			if (!fromSubTask) {
				// getSerializableExtra returns null when the ModulePage extra is absent, and that
				// null is passed to init.
				modulePageInfo = (ModulePageInfo) this.getIntent()
						.getSerializableExtra("ModulePage");
				ModulePageView mpv = new ModulePageView(this);
				mpv.setLayoutParams(relativeParams);
				mpv.init(this, subActionItem, modulePageInfo);
				mainView.addView(mpv);
			} else {
				new ModulePageTask(this, subActionItem, "",
						-1, innerItem,mainView, relativeParams).execute();
			}
			return;
		}
		
		switch (subActionItem.type) {
		case 1:// list info
			if (!fromSubTask) {
				listInfo = (ListInfo) this.getIntent().getSerializableExtra(
						"ListInfo");

				View view;
				// Styles 5, 6 and any unlisted style use CListView; 1, 4, 2 and 3 pick the grid,
				// full, gallery and image-text grid views.
				switch (subActionItem.style) {
				case 5:

					view = new CListView(this);
					view.setLayoutParams(relativeParams);
					((CListView) view).init(this, subActionItem, listInfo);
					mainView.addView(view);

					break;
				case 1:
					view = new CListGridView(this);
					view.setLayoutParams(relativeParams);
					((CListGridView) view).init(this, subActionItem, listInfo);
					mainView.addView(view);

					break;
				case 4:
					view = new CListFullView(this);
					view.setLayoutParams(relativeParams);
					((CListFullView) view).init(this, subActionItem, listInfo);
					mainView.addView(view);

					break;
				case 2:
					view = new CListGalleryView(this);
					view.setLayoutParams(relativeParams);
					((CListGalleryView) view).init(this, subActionItem, listInfo);
					mainView.addView(view);

					break;
				case 3:
					view = new CListGridImgTxtView(this);
					view.setLayoutParams(relativeParams);
					((CListGridImgTxtView) view).init(this, subActionItem,
							listInfo);
					mainView.addView(view);

					break;
				case 6:
					view = new CListView(this);
					view.setLayoutParams(relativeParams);
					((CListView) view).init(this, subActionItem, listInfo);
					mainView.addView(view);

					break;

				case 10:
					// add map style
					if (this.getString(R.string.showMap).equals("1")) {
						view = new CListMapView(this);
						view.setLayoutParams(relativeParams);
						((CListMapView) view).init(this, listInfo);
						mainView.addView(view);
					} else {
						view = new CListView(this);
						view.setLayoutParams(relativeParams);
						((CListView) view).init(this, subActionItem, listInfo);
						mainView.addView(view);
					}

					break;

				case 11:
				case 12:
				case 18:
				case 19:
					// These four styles show CShakeView, which receives no ListInfo.
					view = new CShakeView(this);
					view.setLayoutParams(relativeParams);
					((CShakeView) view).init(this, subActionItem);
					mainView.addView(view);

					break;

				default: // 非列表展示类型，一律使用列表模板
					view = new CListView(this);
					view.setLayoutParams(relativeParams);
					((CListView) view).init(this, subActionItem, listInfo);
					mainView.addView(view);

					break;
				}
			} else {
				new ListInfoTask(this, subActionItem, "",
						-1, innerItem,mainView, relativeParams).execute();
			}
			break;
		case 2:// html info

			// Read even when fromSubTask is true, so the field is refreshed from the intent in
			// both branches, though only the extras branch uses it.
			htmlPageInfo = (HtmlPageInfo) this.getIntent()
					.getSerializableExtra("HtmlPageInfo");
			if (!fromSubTask) {
				View view;

				switch (subActionItem.style) {
				case 0:
					// ADJUST_RESIZE shrinks the window for the soft keyboard so input in
					// ContentShowView stays visible. Style 0 and unlisted styles build the same
					// view.
					getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					ContentShowView mdView = new ContentShowView(this);

					mdView.setLayoutParams(relativeParams);
					mdView.init(this, subActionItem, htmlPageInfo);
					mainView.addView(mdView);
					break;

				case 3:
					view = new WeiboDetailPageView(this);
					view.setLayoutParams(relativeParams);
					((WeiboDetailPageView) view).init(this, subActionItem,
							htmlPageInfo);
					mainView.addView(view);

					break;
				case 2:
					view = new CommodityDetailPageView(this);
					view.setLayoutParams(relativeParams);
					((CommodityDetailPageView) view).init(this, subActionItem,
							htmlPageInfo);
					mainView.addView(view);

					break;
				case 301:
					view = new PersonDetailPageView(this);
					view.setLayoutParams(relativeParams);
					((PersonDetailPageView) view).init(this, subActionItem,
							htmlPageInfo);
					mainView.addView(view);

					break;
				default:
					getWindow().setSoftInputMode(
							WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
					ContentShowView mdView1 = new ContentShowView(this);

					mdView1.setLayoutParams(relativeParams);
					mdView1.init(this, subActionItem, htmlPageInfo);
					mainView.addView(mdView1);

					break;
				}
			} else {
				new HtmlPageTask(this, subActionItem, "", -1,
						innerItem,mainView, relativeParams).execute();
			}
			break;
		case 3:// action info

			apiFormShowList = (ActionData) this.getIntent()
					.getSerializableExtra("ApiFormShowList");
			// ShareType defaults to 0 when absent. The loader branch passes null instead of the
			// extras' ActionData.
			int shareType = this.getIntent().getIntExtra("ShareType", 0);

			if (!fromSubTask) {
				View view = new ActionView(this);
				view.setLayoutParams(relativeParams);
				((ActionView) view).init(this, subActionItem, apiFormShowList,
						shareType);
				mainView.addView(view);
			} else {
				new ActionViewLoader(this, subActionItem,
						null, shareType, -1, innerItem,mainView, relativeParams).execute();
			}
			break;
		case 11:// show new activity
			startActivity(new Intent(this, ImageViewerActivity.class));
			break;
		case 14:// launch the application
			// content is expected to carry the package id after the marker:
			// "&PackageID=com.example.app" becomes "com.example.app", and every occurrence of the
			// marker is removed.
			String packageName = subActionItem.content.replace(
					"&PackageID=", "");
			List<ResolveInfo> apps = null;
			// Lists the launcher activities and takes the first one whose package matches.
			// className stays empty when no launcher activity of that package is found.
			Intent packageIntent = new Intent(Intent.ACTION_MAIN, null);
			packageIntent.addCategory(Intent.CATEGORY_LAUNCHER);

			apps = getPackageManager().queryIntentActivities(packageIntent, 0);
			String className = "";
			for (int i = 0; i < apps.size(); i++) {
				AppLog.log("CheckNewService",
						apps.get(i).activityInfo.packageName);
				if (apps.get(i).activityInfo.packageName.equals(packageName)) {
					className = apps.get(i).activityInfo.name;
					break;
				}
			}

			// With no match, a ContentShowView is shown with htmlPageInfo, which holds whatever an
			// earlier type-2 call stored, or null.
			if (className.equals("")) {
				ContentShowView mdView1 = new ContentShowView(
						this);

				mdView1.setLayoutParams(relativeParams);
				mdView1.init(this, subActionItem, htmlPageInfo);
				mainView.addView(mdView1);
			} else {
				Intent i = new Intent();
				i.setClassName(packageName, className);
				startActivity(i);
			}
			break;
		case 15:// show payment list--->>> new activity
			// The item travels to PaylistActivity under the same ActionItem key this activity
			// reads in onCreate.
			Intent i = new Intent(BaseActivity.this, PaylistActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("ActionItem", subActionItem);
			i.putExtras(bundle);
			startActivity(i);
			break;
		case 10:
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			// replace the {0} placeholder in the url with the login user name
			if (subActionItem.url.indexOf("{0}") >= 0) {
				String mobileNo = getSharedPreferences("login",
						Context.MODE_PRIVATE).getString("username", "");
				subActionItem.url = subActionItem.url.replace("{0}", mobileNo);
			}
			InnerWebView iwv = new InnerWebView(this);
			iwv.setLayoutParams(relativeParams);
			iwv.init(this, subActionItem);
			mainView.addView(iwv);
			break;
		case 100: // type call
			// ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
			Uri phone = Uri.parse("tel:" + subActionItem.url);
			Intent phoneIntent = new Intent(Intent.ACTION_DIAL, phone);
			startActivity(phoneIntent);
			break;
		case 101:
		case 102:
			// Opens url with whichever activity handles ACTION_VIEW for it.
			Intent sintent = new Intent("android.intent.action.VIEW");
			Uri content_url = Uri.parse(subActionItem.url);
			sintent.setData(content_url);
			startActivity(sintent);
			break;
		case 103:
			Intent scanIntent = new Intent(BaseActivity.this,
					CaptureActivity.class);
			Bundle bundle1 = new Bundle();
			bundle1.putSerializable("ActionItem", subActionItem);
			scanIntent.putExtras(bundle1);
			startActivity(scanIntent);
			break;
		case 104:
		case 105:
			// The dialog appears only when wxApi exists and reports the app missing; a null wxApi
			// goes straight to WxShareTask. The last WxShareTask argument is true only for type
			// 105.
			if (MyApplication.wxApi!=null && !MyApplication.wxApi.isWXAppInstalled()) {
				new AlertDialog.Builder(BaseActivity.this)
						.setIcon(R.drawable.icon32x32)
						.setTitle(R.string.prompt)
						.setMessage(getString(R.string.msg_share_installwx))
						.setNegativeButton(R.string.close,
								new EmptyDialogListener(this))
						.show();
			} else {
				new WxShareTask(subActionItem.shareTitle, subActionItem.url,
						subActionItem.shareImage, subActionItem.title,
						subActionItem.type == 105)
						.execute();
			}
			break;

		case 202:
			if (!fromSubTask) {
				weShopItemInfo = (PageParams) this.getIntent()
						.getSerializableExtra("WeShopItemInfo");
				WeShopDetailPageView wdv = new WeShopDetailPageView(this);
				wdv.setLayoutParams(relativeParams);
				wdv.init(this, subActionItem, weShopItemInfo);
				mainView.addView(wdv);
			} else {
				new ItemDetailTask(this, subActionItem, -1, innerItem,
						mainView, relativeParams).execute();
			}
			break;
		case 211:
		case 213:
			if (!fromSubTask) {
				// Both flags default to false; with fromSubTask true, nothing is shown for these
				// two types.
				boolean isModify = this.getIntent().getBooleanExtra(
						"IsModify", false);

				boolean isFirst = this.getIntent().getBooleanExtra("IsFirst",
						false);

				ReceiverInfo addrItem = (ReceiverInfo) this.getIntent()
						.getSerializableExtra("ReceiverInfo");

				WeShopReceiverAddressAddView wraav = new WeShopReceiverAddressAddView(
						this);
				wraav.setLayoutParams(relativeParams);
				wraav.init(this, isModify, isFirst, addrItem);
				mainView.addView(wraav);
			}
			break;

		case 220:// 商城评论列表

			if (!fromSubTask) {
				CommentInfo commentInfo = (CommentInfo) this.getIntent()
						.getSerializableExtra("Comment");

				WeShopCommentListView wsclv = new WeShopCommentListView(this);
				wsclv.setLayoutParams(relativeParams);
				wsclv.init(this, subActionItem, commentInfo);
				mainView.addView(wsclv);
			} else {
				new CommentListTask(this, subActionItem,
						-1, innerItem,mainView, relativeParams).execute();
			}
			break;

		case 230:// 商城订单提交

			if (!fromSubTask) {
				WsOrderInfo orderInfo = (WsOrderInfo) this.getIntent()
						.getSerializableExtra("WsOrderInfo");

				WeShopOrderSubmitView wssv = new WeShopOrderSubmitView(this);
				wssv.setLayoutParams(relativeParams);
				wssv.init(this, orderInfo);
				mainView.addView(wssv);
			} else {
				new OrderSubmitTask(this, subActionItem,
						-1, innerItem,mainView, relativeParams).execute();
			}
			break;

		case 210:// 商城收货地址管理

			if (!fromSubTask) {
				ReceiverInfoBase addrList = (ReceiverInfoBase) this
						.getIntent().getSerializableExtra("ReceiverInfo");

				WeShopReceiverAddressMgtView wramv = new WeShopReceiverAddressMgtView(
						this);

				wramv.setLayoutParams(relativeParams);
				wramv.init(this, addrList);
				mainView.addView(wramv);
			} else {
				new ReceiverAddressTask(this, subActionItem,
						-1, innerItem,mainView, relativeParams).execute();
			}
			break;

		case 232:// 商城我的订单列表

			if (!fromSubTask) {
				OrderInfo myOrderInfo = (OrderInfo) this.getIntent()
						.getSerializableExtra("Order");

				WeShopMyOrderView wmoiv = new WeShopMyOrderView(this);
				wmoiv.setLayoutParams(relativeParams);
				wmoiv.init(this, myOrderInfo);
				mainView.addView(wmoiv);
			} else {
				new MyOrderTask(this, subActionItem, -1,
						innerItem,mainView, relativeParams).execute();
			}
			break;

		case 233:// 商城物流状态展示

			if (!fromSubTask) {
				TrackingResult logisTinfo = (TrackingResult) this.getIntent()
						.getSerializableExtra("LogisticInfo");

				WeShopLogisticView wslv = new WeShopLogisticView(this);
				wslv.setLayoutParams(relativeParams);
				wslv.init(this, logisTinfo);
				mainView.addView(wslv);
			} else {
				new LogisticTask(this, subActionItem, -1,
						innerItem,mainView, relativeParams).execute();
			}
			break;

		case 234:// 商城订单评价

			if (!fromSubTask) {
				WeShopEvaluationView wsev = new WeShopEvaluationView(this);
				wsev.setLayoutParams(relativeParams);
				wsev.init(this, subActionItem.content);
				mainView.addView(wsev);
			}
			break;

		case 238:// 商城订单详情

			if (!fromSubTask) {
				OrderDetail oinfo = (OrderDetail) this.getIntent()
						.getSerializableExtra("OrderDetailInfo");

				WeShopOrderDetailPage wodp = new WeShopOrderDetailPage(this);
				wodp.setLayoutParams(relativeParams);
				wodp.init(this, oinfo);
				mainView.addView(wodp);
			} else {
				new OrderDetailTask(this, subActionItem,
						-1, innerItem,mainView, relativeParams).execute();
			}
			break;

		case 241:// 商城消息最后一条

			if (!fromSubTask) {
				LastMsgItemInfo lastMsgInfo = (LastMsgItemInfo) this
						.getIntent()
						.getSerializableExtra("LastMsgItemInfo");

				WeShopMessageLastListView wmllv = new WeShopMessageLastListView(
						this);

				wmllv.setLayoutParams(relativeParams);
				wmllv.init(this, lastMsgInfo);
				mainView.addView(wmllv);
			} else {
				new WeShopMessageLoadTask(this, subActionItem,
						-1, innerItem,mainView, relativeParams).execute();
			}
			break;

		case 240:// 商城消息历史记录
		case 244:
		case 245:

			if (!fromSubTask) {
				MessageList msgInfo = (MessageList) this.getIntent()
						.getSerializableExtra("Message");

				WeShopMessageHistroyListView wmhlv = new WeShopMessageHistroyListView(
						this);

				wmhlv.setLayoutParams(relativeParams);
				wmhlv.init(this, msgInfo, subActionItem);
				mainView.addView(wmhlv);
			} else {
				new MessageHistoryTask(this,
						subActionItem, -1, innerItem,mainView, relativeParams)
						.execute();
			}
			break;

		case 250:// 商城购物车

			if (!fromSubTask) {
				CartInfo cartInfo = (CartInfo) this.getIntent()
						.getSerializableExtra("ShopCartListInfo");

				WeShopCartView wscv = new WeShopCartView(this);
				wscv.setLayoutParams(relativeParams);
				wscv.init(this, cartInfo);
				mainView.addView(wscv);
			} else {
				new CartItemAddTask(this, subActionItem, -1,
						innerItem,mainView, relativeParams).execute();
			}
			break;

		case 200008:// 商城购物车订单提交

			if (!fromSubTask) {
				WsOrderCartConfirmInfo orderInfo1 = (WsOrderCartConfirmInfo) this
						.getIntent().getSerializableExtra(
								"WsOrderCartConfirmInfo");

				WeShopOrderCartView wsocv = new WeShopOrderCartView(this);
				wsocv.setLayoutParams(relativeParams);
				wsocv.init(this, orderInfo1);
				mainView.addView(wsocv);
			} else {
				new WeShopOrderCartLoadTask(this, subActionItem,
						-1, innerItem,mainView, relativeParams).execute();
			}
			break;

		case 200006:

			if (!fromSubTask) {
				// Raw list from a parcelable extra, or null when the extra is absent.
				ArrayList list = this.getIntent().getParcelableArrayListExtra("SelectedPics");
				WeShopAlbumCoverView wsaav = new WeShopAlbumCoverView(this);
				wsaav.setLayoutParams(relativeParams);
				wsaav.init(this, list);
				mainView.addView(wsaav);
			}
			break;

		case 200007:

			if (!fromSubTask) {
				AlbumCover album = (AlbumCover) this.getIntent()
						.getSerializableExtra("CoverInfo");
				ArrayList list = this.getIntent().getParcelableArrayListExtra("SelectedPics");
				WeShopAlbumView wsav = new WeShopAlbumView(this);
				wsav.setLayoutParams(relativeParams);
				wsav.init(this, album, list);
				mainView.addView(wsav);
			}
			break;

		case 200002:

			PicturesInfo pictures = (PicturesInfo) this.getIntent()
					.getSerializableExtra("Pictures");

			WeShopPictureWallView wspww = new WeShopPictureWallView(this);

			wspww.setLayoutParams(relativeParams);
			wspww.init(this, pictures);
			mainView.addView(wspww);
			break;

		case 200004:

			ReceiverInfo addrDetail = (ReceiverInfo) this.getIntent()
					.getSerializableExtra("ReceiverInfo");

			WeShopReceiverAddressDetailView wsradv = new WeShopReceiverAddressDetailView(
					this);

			wsradv.setLayoutParams(relativeParams);
			wsradv.init(this, addrDetail);
			mainView.addView(wsradv);
			break;

		case 200005:

			// Reads through getExtras() rather than getSerializableExtra. level defaults to 0, and
			// a missing preCity list becomes an empty one before init.
			CityListInfo cityListInfo = (CityListInfo) this
					.getIntent().getExtras().getSerializable("cityListInfo");

			int selectLevel = this.getIntent().getIntExtra("level", 0);
			ArrayList preCities = this.getIntent()
					.getParcelableArrayListExtra("preCity");

			if (preCities == null) {
				preCities = new ArrayList();
			}

			WeShopSelectCityView wssc = new WeShopSelectCityView(this);
			wssc.setLayoutParams(relativeParams);
			wssc.init(this, cityListInfo, selectLevel, preCities);
			mainView.addView(wssc);
			break;

		case 200001:

			WeShopLoginView wsslv = new WeShopLoginView(this);

			wsslv.setLayoutParams(relativeParams);
			wsslv.init(this);
			mainView.addView(wsslv);
			break;

		case 200003:

			// toUID defaults to -1 and buyok to false when the extras are missing.
			long toUID = this.getIntent().getLongExtra("toUID", -1l);
			boolean buyok = this.getIntent().getBooleanExtra("buyok",
					false);

			WeShopFinishView wfiv = new WeShopFinishView(this);

			wfiv.setLayoutParams(relativeParams);
			wfiv.init(this, toUID, buyok);
			mainView.addView(wfiv);
			break;

		default:
			break;
		}
	}

	/**
	 * A null title leaves the current title in place. Titles are parsed as HTML, so markup such as
	 * <b> is rendered. menuBar is filled from the given items; showListInfo and showHtmlInfo do
	 * the same from a loaded page.
	 */
	public final void showTitleAndList(String title, ArrayList<ActionItem> data) {

		if (title != null)
			titleView.setText(Html.fromHtml(title));

		menuBar.setlistAdapter(this, data, null);
	}

	public final void showListInfo(ListInfo listInfo) {
		titleView.setText(Html.fromHtml(listInfo.title));
		menuBar.setlistAdapter(this, listInfo.menuItems, null);
	}

	public final void showHtmlInfo(HtmlPageInfo hInfo) {
		titleView.setText(Html.fromHtml(hInfo.title));
		menuBar.setlistAdapter(this, hInfo.menuItems, null);
	}

	private RestoreStateListener saveStateListener;
	private ListMapViewStateRestorer restoreStateListener;

	/**
	 * Only one listener is kept; a later call replaces the earlier one, as with every
	 * set...Listener method here.
	 */
	public final void setSaveStateListener(RestoreStateListener listener) {
		this.saveStateListener = listener;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The listener writes into outState before super saves view state, so its entries go into
		// the same bundle later passed to onRestoreInstanceState.
		if (saveStateListener != null) {
			saveStateListener.onRestoreState(outState);
		}
		super.onSaveInstanceState(outState);
	}

	public final void setRestoreStateListener(ListMapViewStateRestorer listener) {
		restoreStateListener = listener;
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Runs before super, which then restores the view hierarchy state.
		if (restoreStateListener != null) {
			restoreStateListener.restoreState(savedInstanceState);
		}
		super.onRestoreInstanceState(savedInstanceState);
	}

	public final void setPauseListener(PauseListener listener) {
		this.pauseListener = listener;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The pause listener runs after super.onPause.
		if (pauseListener != null)
			pauseListener.pause();
		// R.string.AnalyticsType picks the tracker: "1" stops an NdAnalytics session, "2" calls
		// AppLog, and any other value does no tracking. onResume mirrors this with start calls.
		if(this.getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStopSession(this);
		}else if(this.getString(R.string.AnalyticsType).equals("2")){
			AppLog.trackPause(this);
		}
	}

	public final void setResumeListener(ActionCallback listener) {
		this.resumeListener = listener;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (resumeListener != null)
			resumeListener.onAction();
		if(this.getString(R.string.AnalyticsType).equals("1")){
			NdAnalytics.onStartSession(this);
		}else if(this.getString(R.string.AnalyticsType).equals("2")){
			AppLog.trackResume(this);
		}
	}
	
	private ShakeViewController stopListener;

	public final void setStopListener(ShakeViewController listener) {
		this.stopListener = listener;
	}

	@Override
	protected void onStop() {
		super.onStop();

		// shake() runs after super.onStop on every stop.
		if (stopListener != null) {
			stopListener.shake();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	public final void setDestroyListener(ReleaseCallback listener) {
		this.destroyListener = listener;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		imageCache.clear();
		if (destroyListener != null) {
			destroyListener.onRelease();
		}
	}

	public final void setOptionsMenuListener(OptionsMenuListener listener) {
		optionsMenuListener = listener;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The listener fills the menu before super; the return value comes from super.
		if (optionsMenuListener != null) {
			optionsMenuListener.fillMenu(menu);
		}

		return super.onCreateOptionsMenu(menu);
	}

	public final void setBackListener(Callback listener) {
		this.backListener = listener;
	}

	public final void setViewStateListener(MyOrderViewBinder listener) {
		this.viewStateListener = listener;
	}

	public final void setActivityResultListener(ActivityResultListener listener) {
		this.activityResultListener = listener;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 60234 is handled here, and its result code picks the action. Every
		// request, 60234 included, is then passed to activityResultListener, even right after
		// finish() was called.
		switch (requestCode) {
		case 60234:
			switch (resultCode) {
			case 1:
				finish();
				break;
			case 2:
				// With no backListener, result 2 does nothing.
				if (backListener != null)
					backListener.onCallback();

				break;
			case 7:// enter index
				// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main in the
				// task and hands it this intent through onNewIntent instead of recreating it.
				Intent restartIntent = new Intent(this, main.class);
				restartIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				restartIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(restartIntent);

				break;
			case 8: // reload main page
				// Differs from result 7 by leaving out SINGLE_TOP and adding RELOAD true. With a
				// standard launch mode, CLEAR_TOP alone finishes and recreates main.
				Intent reloadIntent = new Intent(this, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.putExtra("RELOAD", true);
				startActivity(reloadIntent);
				break;
			case 6: // pop to content page.
				// Result 2 goes to the activity that started this one. If that is a BaseActivity
				// using request 60234, it runs its backListener, so result 6 closes one screen and
				// triggers the back callback of the one below.
				setResult(2);
				this.finish();
				break;
			case 100://exit
				 finish();
				break;
			case 101: //bind error

				// Only shows a dialog with R.string.binderror; nothing else changes.
				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32)
				.setTitle(R.string.prompt)
				.setMessage(R.string.binderror)
				.setNeutralButton(R.string.close,new DialogDismissListener(this)).show();
			break;
			default:
				break;
			}
			break;

		default:
			break;
		}

		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
	}

	public final void refreshMenuBar() {
		this.menuBar.reset();
	}

	public final void setKeyDownListener(ResultCodeCallback listener) {
		this.keyDownListener = listener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		RelativeLayout.LayoutParams params = (LayoutParams) mainLayout
				.getLayoutParams();
		// Back with no repeat is consumed while the content is slid (left margin not 0). A
		// positive margin starts BatchProgressTask with the menu width and -30; a negative margin
		// does nothing. Every other key event reaches keyDownListener and then the default
		// handling, which for back finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			if (params.leftMargin != 0) {
				if (params.leftMargin > 0) {
					new BatchProgressTask(this).execute(leftLayout
							.getLayoutParams().width, -30);
				}
				return true;
			}
		}

		if (keyDownListener != null) {
			keyDownListener.onResultCode(keyCode);
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Moves mainLayout and leftLayout right by offset pixels, or left for a negative offset.
	 * Raising leftMargin while lowering rightMargin by the same amount shifts mainLayout without
	 * changing its width. From rest with a 200 px menu, offset 50 gives main margins 50 and -50
	 * and menu margin -150; the two stay apart by the menu width.
	 */
	private void slideContent(int offset) {
		// slide content
		RelativeLayout.LayoutParams ml = (LayoutParams) mainLayout
				.getLayoutParams();
		ml.leftMargin += offset;
		ml.rightMargin -= offset;
		mainLayout.setLayoutParams(ml);

		// slide menu
		RelativeLayout.LayoutParams lm = (LayoutParams) leftLayout
				.getLayoutParams();
		lm.leftMargin += offset;
		leftLayout.setLayoutParams(lm);
	}

	public final void setTouchEndListener(FinishCallback listener) {
		this.touchEndListener = listener;
	}


	/**
	 * Settles the end of a drag, then hands every event to gestureDetector and returns its result.
	 * Because onDown returns true, ACTION_DOWN is reported as handled and the view keeps receiving
	 * the rest of the gesture.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		touchedView = v;
		// operate scroll event
		int action = event.getAction();
		// This check runs before gestureDetector sees the event. leftMargin is positive inside, so
		// Math.abs returns it unchanged. With width 200, margin 200 starts BatchProgressTask with
		// 0 and 30 and then finishes; margin 120 starts it with 120 and -30 and stays open.
		if (MotionEvent.ACTION_UP == action) {
			if (isScrolling && (!isMenuLocked)) {
				RelativeLayout.LayoutParams mp = (LayoutParams) mainLayout
						.getLayoutParams();
				if (mp.leftMargin > 0 && (!isMenuLocked)) {
					if (Math.abs(mp.leftMargin) >= leftLayout.getLayoutParams().width) {
						new BatchProgressTask(this).execute(
								(leftLayout.getLayoutParams().width - Math
										.abs(mp.leftMargin)), 30);
						
						// touchEndListener runs before finish().
						if (touchEndListener != null) {
							touchEndListener.onFinish();
						}
						
						this.finish();

					} else {
						new BatchProgressTask(this).execute(
								Math.abs(mp.leftMargin), -30);
					}
				}
			}
		}

		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Starts each gesture by clearing the drag flag and the running offset, then records the sign
	 * of mainLayout's left margin in scrollDirection.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		isScrolling = false;
		scrollOffset = 0;
		scrollDirection = 0;

		RelativeLayout.LayoutParams mp = (LayoutParams) mainLayout
				.getLayoutParams();

		if (mp.leftMargin > 0) {
			scrollDirection = 1;
		} else if (mp.leftMargin < 0) {
			scrollDirection = -1;
		}

		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Flings are ignored; only scroll events move the content.
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/**
	 * Turns each drag step into a slide. distanceX is the previous x minus the current x, so it is
	 * positive when the finger moves left. The running offset is clamped so the left margin ends
	 * between 0 and the menu width. On each call the content slides by minus the whole running
	 * offset, not just the last step. Always returns false.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (isMenuLocked) {
			return false;
		}

		isScrolling = true;
		RelativeLayout.LayoutParams mp = (LayoutParams) mainLayout
				.getLayoutParams();
		RelativeLayout.LayoutParams lp = (LayoutParams) leftLayout
				.getLayoutParams();

		// A single step wider than the menu is dropped without being added to the offset.
		if ((Math.abs(distanceX) > lp.width))
			return false;

		// int += float truncates toward zero: an offset of 10 plus 2.7 gives 12, so the fraction
		// is lost on every event.
		scrollOffset += distanceX;

		// Finger moving left: the offset may not exceed the current positive margin. With margin
		// 80 and offset 100 it is cut to 80, and the slide of -80 brings the margin to 0. At
		// margin 0 or below the limit is 0, and nothing slides.
		if (scrollOffset > 0) {
			int edgePosition = mp.leftMargin > 0 ? mp.leftMargin : 0;

			if (scrollOffset >= edgePosition) {
				scrollOffset = edgePosition;
			}
		} else if (scrollOffset < 0) {
			// Finger moving right: with the margin at 0 or above, the room left is width minus
			// margin. Width 200 and margin 150 allow -50, so the margin stops at 200. A gesture
			// that began with a negative margin is refused, and with the margin still negative the
			// limit stays 0.
			int edgePosition1 = 0;

			if (mp.leftMargin >= 0) {
				if (scrollDirection < 0) {
					return false;
				} else {
					edgePosition1 = lp.width - Math.abs(mp.leftMargin);
				}
			}

			if (scrollOffset <= (-edgePosition1)) {
				scrollOffset = -edgePosition1;
			}
		}

		if (scrollOffset != 0) {
			slideContent(-scrollOffset);
		}
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Taps are reported as handled.
		return true;
	}
}
