/*
 * A launch activity that sets up the home screen's views, then loads the home data on a worker
 * thread and posts every view update back to the UI thread through its handler. loadContent either
 * forwards to a web-mode activity and finishes, or goes on to show an update notice, a launch
 * icon, the grid data, a notice banner and a notification target, in that order. A static
 * CountDownLatch pauses the worker during the launch icon step, and onActivityResult counts it
 * down when login or registration returns. The static accessors let helper tasks and listeners
 * read and change this activity's state.
 */
package com.dangdang.shop.client2496416;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.component.ModulePageLayout;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.ActionLocationListener;
import unnamed.AppData;
import unnamed.CancelClickListener;
import unnamed.CustomWebChromeClient;
import unnamed.DownloadPromptListener;
import unnamed.ErrorDialogRunnable2;
import unnamed.FadeOutRunnable2;
import unnamed.HttpClient;
import unnamed.IconLoadTask;
import unnamed.ImageCache;
import unnamed.MainDispatchTask;
import unnamed.MainHideOnTouchListener;
import unnamed.MainLoadingTextTask;
import unnamed.MainOpenItemTask;
import unnamed.MainPageLoader;
import unnamed.MainShowBannerTask;
import unnamed.MainWebViewClient;
import unnamed.OkClickListener;
import unnamed.PreferenceStore;
import unnamed.PushServiceStarter;
import unnamed.ServerConfig;
import unnamed.StartupLoader;
import unnamed.TouchFocusListener;
import unnamed.UpdateNoticeRunnable;

/**
 * The launcher: splash, start-up (login or registration), then the home page from the server with
 * the bottom nav bar.
 */
public class main extends Activity {
	/**
	 * Set to true once a non-empty login string is found after login or registration returns.
	 */
	public static boolean registered;
	public static String pushToken = "";
	/**
	 * The latch is static and is replaced with a fresh one before a wait, so code must fetch the
	 * current one through getStartupLatch instead of keeping an old reference.
	 */
	private static CountDownLatch latch = new CountDownLatch(1);
	private static PreferenceStore prefs;

	public ImageCache imageLoader;
	private Handler handler;
	private Runnable loadRunnable;
	/**
	 * Guards against starting a second load thread; it is set before each start, and in this file
	 * it is cleared only when loadContent fails.
	 */
	private boolean loading;
	private AppData appData;
	private PreferenceStore prefStore;
	private Location location;
	private LocationManager locationManager;
	private ValueCallback<Uri> uploadCallback;
	private boolean iconShown;
	/**
	 * Both values come from the launching intent's ZhuiType and ZhuiID extras; an id above 0 makes
	 * loadContent open that target after the home page.
	 */
	private int notifyType;
	private int notifyId;
	private WebView webView;
	private GridView gridView;
	private ListView listView;
	private GridView navGridView;
	private View contentView;
	private ModulePageLayout moduleLoader;
	private TextView bannerView;
	private View launchView;
	private ImageView launchIcon;
	private Runnable hideBannerTask;
	private Runnable hideRunnable;
	/**
	 * One map per action group, keyed ItemImage, ItemText and ItemComment, rebuilt on each
	 * loadContent.
	 */
	private List<Map<String, Object>> gridData = new ArrayList<Map<String, Object>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		// The field is static, so each new instance of this activity replaces the store that
		// getPrefs returns.
		prefs = new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(this));
		handler = new Handler();
		imageLoader = new ImageCache(this);
		loadRunnable = new StartupLoader(this);
		gridView = (GridView) findViewById(R.id.maingrid);
		listView = (ListView) findViewById(R.id.mainlist);
		navGridView = (GridView) findViewById(R.id.footerList);
		contentView = findViewById(R.id.modulescroll);
		moduleLoader = (ModulePageLayout) findViewById(R.id.modulelayout);
		webView = (WebView) findViewById(R.id.mainweb);
		webView.getSettings().setJavaScriptEnabled(true);
		// Images in web pages are not fetched from the network.
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new MainWebViewClient(this));
		webView.setWebChromeClient(new CustomWebChromeClient(this, new WebChromeClient()));
		webView.setDownloadListener(new DownloadPromptListener(this));
		webView.setOnTouchListener(new TouchFocusListener(this));
		bannerView = (TextView) findViewById(R.id.noticebanner);
		bannerView.setOnTouchListener(new MainHideOnTouchListener(this));
		hideBannerTask = new HideBannerRunnable(this);
		launchView = findViewById(R.id.launchlayout);
		launchIcon = (ImageView) findViewById(R.id.launchicon);
		hideRunnable = new FadeOutRunnable2(this);
		notifyType = getIntent().getIntExtra("ZhuiType", 0);
		notifyId = getIntent().getIntExtra("ZhuiID", 0);
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Network-provider location updates with a 60000 ms minimum interval and a 100 m minimum
		// distance go to a listener bound to this activity.
		locationManager.requestLocationUpdates("network", 60000, 100, new ActionLocationListener(this));
		// loading is false on a fresh instance, so this always starts the first load; the flag
		// then stops onNewIntent from starting a second one.
		if (!loading) {
			loading = true;
			new Thread(loadRunnable).start();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A RELOAD extra drops the old home data and loads again, unless a load is still marked as
		// running.
		if (intent.getBooleanExtra("RELOAD", false) && !loading) {
			appData = null;
			loading = true;
			new Thread(loadRunnable).start();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first walks the visible web view's history; the exit confirmation appears only
			// when the web view cannot go back.
			if (webView.getVisibility() == View.VISIBLE && webView.canGoBack()) {
				webView.goBack();
				return true;
			}
			new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt)
					.setMessage(R.string.warnstring5).setPositiveButton(R.string.ensure, new OkClickListener(this))
					.setNegativeButton(R.string.cancel, new CancelClickListener(this)).show();
			// Returning true consumes the key, so the default back handling does not finish the
			// activity; leaving is left to the dialog's buttons.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			// A stored non-empty login string means login or registration under request 1
			// succeeded.
			String loginstr = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
			if (!loginstr.equals("")) {
				ServerConfig.loginStr = loginstr;
				registered = true;
				initUser(this);
				latch.countDown();
			} else {
				// backed out of login or registration: the waiting start-up ends and starts again with the choice
				latch.countDown();
				// The old latch is released before a fresh one is made, so the restarted start-up
				// waits again instead of passing straight through.
				latch = new CountDownLatch(1);
				new Thread(loadRunnable).start();
			}
		} else if (requestCode == 3 && uploadCallback != null) {
			// The web view's file callback gets the chosen file's Uri, or null when the result is
			// cancelled or has no data. The callback is then cleared so it is answered at most
			// once.
			uploadCallback.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
			uploadCallback = null;
		}
	}

	/** Worker thread: loads the home data, shows the launch icon, then draws the home page. */
	public static void loadContent(main m) {
		// Any failure, including a server status that is not success, ends in the catch block.
		// That block clears loading so a reload can start, and posts an error dialog.
		try {
			AppData data = new AppData(HttpClient.request(m, ServerConfig.getBaseUrl(m, "") + "/app/Home."
					+ ServerConfig.extension + "?" + ServerConfig.getCommonParams(m), 0, false, false));
			if (!data.status.success) {
				throw new Exception(data.status.message);
			}
			m.appData = data;
			// Web mode hands everything to HtmlModeActivity for type 1 and to PhoneGap otherwise,
			// then finishes this activity and returns, so no part of the native home page is
			// built.
			if (data.webMode != null) {
				Intent intent = new Intent(m, data.webMode.type == 1 ? HtmlModeActivity.class : PhoneGap.class);
				intent.putExtra("PageConfig", data.webMode.page);
				intent.putExtra("LoadingConfig", data.webMode.loading);
				intent.putExtra("WebModeInfo", data.webMode.window);
				intent.putExtra("advInfo", data.webMode.advInfo);
				intent.putExtra("url", data.webMode.page.url);
				m.startActivity(intent);
				m.finish();
				return;
			}
			// The update notice is posted only when its id differs from the id stored under
			// NotifyLastID.
			if (data.update != null && !data.update.notifyId.equals(prefs.getString("NotifyLastID"))) {
				m.handler.post(new UpdateNoticeRunnable(m, data.update.url, data.update.message, data.update.notifyId,
						data.update.checkDate));
			}
			// An icon with an empty image URL counts as no icon.
			if (data.icon != null && !data.icon.imageUrl.equals("")) {
				m.handler.post(new MainLoadingTextTask(m, data.icon.title));
				// A new latch is made before IconStarter is posted, so the await below waits on
				// this round. iconShown is read only after the await, so it must be set before the
				// count-down for the fade-out to be scheduled.
				latch = new CountDownLatch(1);
				m.handler.post(new IconStarter(m));
				latch.await();
				if (m.iconShown) {
					// The launch view is hidden after the icon's own delay, passed to postDelayed
					// as milliseconds.
					m.handler.postDelayed(m.hideRunnable, data.icon.delay);
				}
			}
			m.gridData.clear();
			for (ActionGroup group : data.groups) {
				Map<String, Object> cell = new HashMap<String, Object>();
				// Each group is shown by its first item; a group with no items throws here, and
				// the load ends in the error path.
				ActionItem first = (ActionItem) group.items.get(0);
				cell.put("ItemImage", first.iconUrl);
				cell.put("ItemText", first.title);
				cell.put("ItemComment", first.content);
				m.gridData.add(cell);
			}
			// Posted only after gridData is filled, so the page builder on the UI thread sees the
			// complete list.
			m.handler.post(new MainPageLoader(m));
			if (data.notice != null) {
				// The hide task runs before the show task, because both are posted in order to the
				// same handler.
				m.handler.post(new HideBannerRunnable(m));
				m.handler.post(new MainShowBannerTask(m));
			}
			new Thread(new PushServiceStarter(m)).start();
			if (m.notifyId > 0) {
				// Type 0 opens the group with that id; any other type opens the item found by that
				// type and id.
				m.handler.post(m.notifyType == 0 ? new MainDispatchTask(m, data.findGroup(m.notifyId))
						: new MainOpenItemTask(m, data.notifiedItem(m.notifyType, m.notifyId)));
				// Cleared so that a later reload does not open the same target again.
				m.notifyId = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
			m.loading = false;
			m.handler.post(new ErrorDialogRunnable2(m, e));
		}
	}

	/** Hides the notice banner; on the first run, with no banner shown yet, fills in its text. */
	static final class HideBannerRunnable implements Runnable {
		private final main owner;

		HideBannerRunnable(main owner) {
			this.owner = owner;
		}

		@Override
		public final void run() {
			owner.bannerView.setVisibility(View.GONE);
			// Needs appData holding a notice; loadContent posts this task only when data.notice is
			// set.
			owner.bannerView.setText(owner.appData.notice.text);
		}
	}

	/** Starts the launch icon download on the UI thread. */
	static final class IconStarter implements Runnable {
		private final main owner;

		IconStarter(main owner) {
			this.owner = owner;
		}

		@Override
		public final void run() {
			// Needs appData.icon, which loadContent checks for a non-empty image URL before
			// posting this task.
			new IconLoadTask(owner, owner, owner.launchIcon, owner.appData.icon.actions)
					.execute(new String[] { owner.appData.icon.imageUrl });
		}
	}

	public static void initUser(Context ctx) {
		// Copies the stored login string into the shared server config, or an empty string when
		// none is saved.
		ServerConfig.loginStr = ctx.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
	}

	public static boolean isServiceRunning(Context ctx, String className) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		// Checks at most 100 running services and compares full class names exactly.
		for (ActivityManager.RunningServiceInfo info : am.getRunningServices(100)) {
			if (info.service.getClassName().equals(className)) {
				return true;
			}
		}
		return false;
	}

	public static CountDownLatch getStartupLatch() {
		return latch;
	}

	public static PreferenceStore getPrefs() {
		return prefs;
	}

	public static void setContentReady(boolean ready) {
	}

	public static AppData getAppData(main m) {
		return m.appData;
	}

	public static AppData getConfig(main m) {
		return m.appData;
	}

	public static Handler getHandler(main m) {
		return m.handler;
	}

	public static Runnable getLoadRunnable(main m) {
		return m.loadRunnable;
	}

	public static boolean isLoading(main m) {
		return m.loading;
	}

	public static void setLoading(main m, boolean loading) {
		m.loading = loading;
	}

	public static PreferenceStore getPrefStore(main m) {
		return m.prefStore;
	}

	public static void setPrefStore(main m, PreferenceStore store) {
		m.prefStore = store;
	}

	public static View contentView(main m) {
		return m.contentView;
	}

	public static ModulePageLayout getModuleLoader(main m) {
		return m.moduleLoader;
	}

	public static WebView webView(main m) {
		return m.webView;
	}

	public static GridView gridView(main m) {
		return m.gridView;
	}

	public static ListView listView(main m) {
		return m.listView;
	}

	public static GridView navGridView(main m) {
		return m.navGridView;
	}

	public static List<Map<String, Object>> getGridData(main m) {
		return m.gridData;
	}

	public static ArrayList<ActionItem> getNavItems(main m) {
		return m.appData.actions;
	}

	public static View getBannerView(main m) {
		return m.bannerView;
	}

	public static Runnable getHideBannerTask(main m) {
		return m.hideBannerTask;
	}

	public static View launchView(main m) {
		return m.launchView;
	}

	public static Runnable getHideRunnable(main m) {
		return m.hideRunnable;
	}

	public static void setIconShown(main m, boolean shown) {
		m.iconShown = shown;
	}

	public static Location getLocation(main m) {
		return m.location;
	}

	public static void setLocation(main m, Location location) {
		m.location = location;
	}

	public static LocationManager getLocationManager(main m) {
		return m.locationManager;
	}

	public static ValueCallback<Uri> getUploadCallback(main m) {
		return m.uploadCallback;
	}

	public static void setUploadCallback(main m, ValueCallback<Uri> callback) {
		m.uploadCallback = callback;
	}
}
