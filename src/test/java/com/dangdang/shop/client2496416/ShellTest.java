/*
 * Covers the app shell from launch to individual screens: main's first run and logged-in start,
 * the home page and its entries, ActionLauncher dispatch, module pages and the wall adapter, the
 * feedback form, error dialogs, the launch icon, the banner, pushed items, the menu bar, calls,
 * the fallback page, the inner browser and HTML mode. Most tests enter through home and launch.
 * home stores a login, starts main and waits until the home page is drawn. launch dispatches an
 * action built from JSON and returns the next BaseActivity. Tests that change server data edit
 * ShopServer.seed() before a screen loads it, except where the change must come after home is
 * already shown.
 */
package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.dangdang.shop.client2496416.component.ModulePageLayout;
import com.dangdang.shop.client2496416.view.ActionView;
import com.dangdang.shop.client2496416.view.ContentShowView;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.JsonObjectReader;
import unnamed.ModuleConfig;
import unnamed.ModuleItem;
import unnamed.WeiboWallAdapter;

/** Start, home, dispatch, module pages, forms, errors. */
public class ShellTest extends AppTest {

	/** Starts main with a stored login and waits for the home page. */
	static main home() throws Exception {
		loggedIn();
		main m = Robolectric.buildActivity(main.class).setup().get();
		// Home counts as ready only when the catall view is visible and the module layout has at
		// least one child, so tests never act on a page that is half drawn.
		idleUntil("home page", () -> m.findViewById(R.id.catall).getVisibility() == View.VISIBLE
				&& ((ModulePageLayout) m.findViewById(R.id.modulelayout)).getChildCount() > 0);
		return m;
	}

	/** The screen an action of the server's data opens from the activity. */
	static BaseActivity launch(Activity a, String json) throws Exception {
		ActionLauncher.launch(a, new ActionItem(new JsonObjectReader(json)), null);
		return next(a);
	}

	@Test
	public void startShowsHomeWithNavBar() throws Exception {
		main m = home();
		// Once home is up, the splash view is gone.
		assertEquals(View.GONE, m.findViewById(R.id.splash).getVisibility());
		assertTrue(texts(m).contains("专题"));
		// four nav items and the options cell
		assertEquals(5, ((GridView) m.findViewById(R.id.footerList)).getAdapter().getCount());
		assertTrue(texts(m).contains("新品上架，全场包邮"));
	}

	@Test
	public void firstRunRegistersAutomaticallyAndGoesHome() {
		// No login is stored here, so main opens its first-run choice.
		main m = Robolectric.buildActivity(main.class).setup().get();
		idleUntil("first-run dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// back out of 登录: the choice again
		press(AlertDialog.BUTTON_POSITIVE);
		// receiveResult hands main the login intent it started, with RESULT_CANCELED, as if the
		// user backed out of the login screen.
		shadowOf(m).receiveResult(shadowOf(m).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		dialogShows(m.getString(R.string.FirstStr));
		// The negative button registers an account automatically. Afterwards the login preferences
		// hold a non-empty username, and a dialog shows it.
		press(AlertDialog.BUTTON_NEGATIVE);
		idleUntil("home page", () -> m.findViewById(R.id.catall).getVisibility() == View.VISIBLE);
		String name = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("username", "");
		assertTrue(name.length() > 0);
		dialogShows(name);
	}

	@Test
	public void homeEntryOpensItsScreen() throws Exception {
		main m = home();
		clickText(m, "专题");
		// The 专题 entry's action points at module 2.
		assertEquals(2, ((ActionItem) started(m).getSerializableExtra("ActionItem")).moduleId);
	}

	@Test
	public void entryWithSeveralActionsOpensWithSubTabs() throws Exception {
		main m = home();
		clickText(m, "分类浏览");
		// The 分类浏览 entry carries several actions, so its page shows one tab per action and loads
		// the first tab's list.
		BaseActivity page = next(m);
		idleUntil("tabs and the first tab's list", () -> texts(page).containsAll(java.util.List.of("服装", "数码", "食品", "男装")));
		clickText(page, "数码");
		// Switching tabs must replace the list: 手机 appears and the first tab's 男装 is gone.
		idleUntil("second tab's list", () -> texts(page).contains("手机") && !texts(page).contains("男装"));
	}

	@Test
	public void modulePageDrawsItsModulesAndAnItemOpensItsAction() throws Exception {
		BaseActivity page = launch(home(), "{\"Title\":\"专题\",\"ModuleID\":2}");
		// search box, grid, weibo wall and text modules
		idleUntil("modules", () -> texts(page).containsAll(java.util.List.of("搜索", "牛肉干", "第16条内容的摘要", "关于我们")));
		clickText(page, "牛肉干");
		// Clicking a grid item opens that item's own action, titled after the item.
		assertEquals("牛肉干", ((ActionItem) started(page).getSerializableExtra("ActionItem")).title);
		// wall rows of other kinds: a forum post, one with nothing filled in, a shop entry, an entry without wall info
		java.util.ArrayList<ModuleItem> items = new java.util.ArrayList<ModuleItem>();
		for (String wall : new String[] { "\"WallInfo\":{\"Type\":3,\"Forum\":{\"Title\":\"论坛\",\"PictureUrl\":\"" + ShopServer.imageUrl("art16") + "\"}}",
				"\"WallInfo\":{\"Type\":3}", "\"WallInfo\":{\"Type\":1}", "\"Title\":\"无墙\"" }) {
			items.add(new ModuleItem(new JsonObjectReader("{" + wall + "}")));
		}
		// The adapter is built directly with an empty ModuleConfig, so each row kind can be
		// checked without server data.
		WeiboWallAdapter rows = new WeiboWallAdapter(shown(page, ModulePageLayout.class), page, items, new ModuleConfig(new JsonObjectReader("{}")));
		// Row 1 is drawn into row 0's view. A forum row without Forum data must clear the title
		// left from row 0 and hide the image, so a recycled view shows nothing stale.
		View empty = rows.getView(1, rows.getView(0, null, null), null);
		assertEquals("", ((TextView) empty.findViewById(R.id.wbwall_forum_title)).getText().toString());
		assertEquals(View.GONE, empty.findViewById(R.id.wbwall_forum_image).getVisibility());
		// The same recycled view, passed for a shop row, still yields a view with the shop title
		// field.
		assertNotNull(rows.getView(2, empty, null).findViewById(R.id.wbwall_shop_title));
		// With no WallInfo, the row uses the default layout and shows the item's own title.
		assertEquals("无墙", ((TextView) rows.getView(3, null, null).findViewById(R.id.wbwall_default_title)).getText().toString());
	}

	@Test
	public void moduleListOfFullWidthPicturesWithoutSizesShowsItsItems() throws Exception {
		// the list module draws its pictures full width; its items give no picture size
		ShopServer.seed().getJSONArray("Modules").getJSONObject(1).getJSONArray("Modules").getJSONObject(2).getJSONObject("Config").put("LayoutType", 4);
		// The page is launched only after the seed edit, so the module reads LayoutType 4 when it
		// is drawn.
		BaseActivity page = launch(home(), "{\"Title\":\"专题\",\"ModuleID\":2}");
		idleUntil("list items", () -> texts(page).contains("牛肉干"));
	}

	@Test
	public void homeLinkOpensAGroupTheHomeDataLacks() throws Exception {
		main m = home();
		// Group 2 is added after home has loaded, so following the link cannot find it in the home
		// data already shown.
		ShopServer.seed().getJSONObject("Home").getJSONArray("Groups").put(new JSONObject("{\"ID\":2,\"ActionItems\":[{\"Title\":\"专题\",\"ModuleID\":2}]}"));
		android.webkit.WebView web = m.findViewById(R.id.mainweb);
		// The link is sent straight to the WebView client, as a tap on an actiongroup link in the
		// home page would send it.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:2");
		assertEquals(2, ((ActionItem) started(m).getSerializableExtra("ActionItem")).moduleId);
		// Group 9 exists nowhere, so the server's message appears in a dialog instead of a screen.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:9");
		dialogShows("频道不存在");
		// a group link without a number opens nothing
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:"));
	}

	@Test
	public void gridHomeShowsCellIcons() throws Exception {
		// Without ModuleID, home is drawn as a grid of cells with icons instead of a module page.
		ShopServer.seed().getJSONObject("Home").remove("ModuleID");
		loggedIn();
		main m = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = m.findViewById(R.id.maingrid);
		// Done when the first grid cell's image view has a drawable.
		idleUntil("icon", () -> grid.getChildCount() > 0 && ((android.widget.ImageView) grid.getChildAt(0).findViewById(R.id.ItemImage)).getDrawable() != null);
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		main m = home();
		// Back on home does not close main at once: it opens a confirmation dialog, and the
		// positive button finishes main.
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil("main closed", m::isFinishing);
	}

	@Test
	public void updateNoticeOpensTheUrlAndIsRemembered() throws Exception {
		// An Update block in the home data. Its Url is opened and its NotifyID is stored once the
		// notice is accepted.
		ShopServer.seed().getJSONObject("Home").put("Update", new JSONObject().put("Url", "http://127.0.0.1:8642/download/shop.apk")
				.put("Message", "新版本可以下载了").put("NotifyID", "7").put("CheckDate", "2026-12-01"));
		main m = home();
		dialogShows("新版本可以下载了");
		press(AlertDialog.BUTTON_POSITIVE);
		// The positive button starts an activity whose data is the update URL.
		assertEquals("http://127.0.0.1:8642/download/shop.apk", shadowOf(m).getNextStartedActivity().getDataString());
		// NotifyLastID holds the ID of the notice just accepted.
		assertEquals("7", main.getPrefs().getString("NotifyLastID"));
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void formIsFilledAndSent() throws Exception {
		main m = home();
		// a second group of check boxes after 问题类别
		ShopServer.seed().getJSONArray("Forms").getJSONObject(0).getJSONArray("Entries").put(new JSONObject("{\"Type\":3,\"Name\":\"Reply\",\"Title\":\"回复方式\","
				+ "\"Items\":[{\"Text\":\"电话\",\"Value\":\"1\"},{\"Text\":\"短信\",\"Value\":\"2\"}]}"));
		BaseActivity form = launch(m, "{\"Title\":\"意见反馈\",\"Type\":3,\"ActionID\":700,\"SourceID\":\"3\"}");
		idleUntil("form", () -> texts(form).contains("提交"));
		ActionView view = (ActionView) form.mainView.getChildAt(0);
		EditText subject = (EditText) ActionView.getFieldHolders(view).get(0).view;
		EditText content = (EditText) ActionView.getFieldHolders(view).get(1).view;
		// choosing 数码 returns at once, and its sub categories come when the server answers
		java.util.List<View> spinners = views(view, v -> v instanceof android.widget.Spinner);
		android.widget.Spinner category = (android.widget.Spinner) spinners.get(0);
		android.widget.Spinner sub = (android.widget.Spinner) spinners.get(1);
		// The sub spinner is filled first for the default category, before the selection changes.
		idleUntil("sub categories of 服装", () -> sub.getAdapter().getCount() > 0);
		android.widget.SpinnerAdapter before = sub.getAdapter();
		// Selects position 1 through the listener directly. The sub adapter must not change in the
		// same call; the new list, headed by 手机, replaces it only after the server answers.
		category.getOnItemSelectedListener().onItemSelected(category, null, 1, 1);
		assertSame(before, sub.getAdapter());
		idleUntil("sub categories", () -> sub.getAdapter() != before && "手机".equals(sub.getAdapter().getItem(0)));
		subject.setText("配送");
		content.setText("送货很快");
		// These clicks tick check boxes. The stored Topic 2 and Reply 2 below come from them, and
		// 2 is the Value of 短信 in the group added above.
		clickText(form, "物流");
		clickText(form, "短信");
		// a photo from the camera, saved on the mounted card
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// With storage mounted, tapping the image area starts the camera with an output Uri in its
		// extras.
		form.findViewById(R.id.selectimglayout).performClick();
		Intent camera = shadowOf(form).getNextStartedActivity();
		// The JPEG is written to the camera's output path, so RESULT_OK without data still leaves
		// a photo for the form to attach.
		android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90,
				new java.io.FileOutputStream(((android.net.Uri) camera.getParcelableExtra("output")).getPath()));
		shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
		clickText(form, "提交");
		// The form posts in the background, so the test waits until the server has stored the
		// feedback.
		idleUntil("feedback stored", () -> ShopServer.seed().has("Feedback"));
		assertEquals("送货很快", ShopServer.seed().getJSONArray("Feedback").getJSONObject(0).getString("Content"));
		assertEquals("2", ShopServer.seed().getJSONArray("Feedback").getJSONObject(0).getString("Topic"));
		assertEquals("2", ShopServer.seed().getJSONArray("Feedback").getJSONObject(0).getString("Reply"));
		assertTrue(ShopServer.seed().getJSONArray("Feedback").getJSONObject(0).getBoolean("Image"));
		// A confirmation dialog follows the stored submission.
		dialogShows("提交成功");
	}

	@Test
	public void missingModuleShowsTheServersMessage() throws Exception {
		main m = home();
		// Module 99 is absent from the seed, so the launch ends in the server's message dialog.
		ActionLauncher.launch(m, new ActionItem(new JsonObjectReader("{\"Title\":\"x\",\"ModuleID\":99}")), null);
		dialogShows("页面不存在");
		// logged out, the receivers fail with the server's 登录 action, which opens the login screen
		unnamed.ServerConfig.loginStr = "";
		ActionLauncher.launch(m, new ActionItem(new JsonObjectReader("{\"Title\":\"收货地址\",\"Type\":210}")), null);
		dialogShows("请先登录");
		// The dialog lists the server's action as its first item, and clicking that item opens the
		// login view.
		assertEquals("登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()[0].toString());
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shown(next(m), com.dangdang.shop.client2496416.view.WeShopLoginView.class);
	}

	@Test
	public void launchIconOpensItsAction() throws Exception {
		// A LaunchIcon entry with an image, a title, a Delay of 60000 and one action that points
		// at module 2.
		ShopServer.seed().getJSONObject("Home").put("LaunchIcon", new JSONObject().put("Image", "launch").put("Title", "新品")
				.put("Delay", 60000).put("ActionItems", new org.json.JSONArray().put(new JSONObject().put("Title", "专题").put("ModuleID", 2))));
		main m = home();
		View icon = m.findViewById(R.id.launchicon);
		assertNotNull(((android.widget.ImageView) icon).getDrawable());
		// Clicking the icon opens its action and hides the launch layout.
		icon.performClick();
		assertEquals(2, ((ActionItem) started(m).getSerializableExtra("ActionItem")).moduleId);
		assertEquals(View.GONE, m.findViewById(R.id.launchlayout).getVisibility());
	}

	@Test
	public void bannerHidesOnTouch() throws Exception {
		main m = home();
		View banner = m.findViewById(R.id.noticebanner);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// A single ACTION_DOWN at (1, 1) is enough to hide the banner.
		banner.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void pushedItemOpensAfterHome() throws Exception {
		loggedIn();
		// ZhuiType and ZhuiID in the start intent make main open that item once home is set up.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), main.class).putExtra("ZhuiType", 1).putExtra("ZhuiID", 2);
		main m = Robolectric.buildActivity(main.class, intent).setup().get();
		// The started item has type 1, and the ID arrives as the string sourceId "2".
		ActionItem item = (ActionItem) started(m).getSerializableExtra("ActionItem");
		assertEquals(1, item.type);
		assertEquals("2", item.sourceId);
	}

	@Test
	public void menuBarGoesHome() throws Exception {
		main m = home();
		BaseActivity page = launch(m, "{\"Title\":\"专题\",\"ModuleID\":2}");
		// btn_menu opens the menu bar, which lists the page's server action before the bar's own
		// entries.
		page.findViewById(R.id.btn_menu).performClick();
		// the page's server action, then the bar's own entries
		idleUntil("menu bar", () -> texts(page).containsAll(java.util.List.of("全部商品", "返回首页")));
		clickText(page, "全部商品");
		assertEquals("全部商品", ((ActionItem) started(page).getSerializableExtra("ActionItem")).title);
		page.findViewById(R.id.btn_menu).performClick();
		clickText(page, "返回首页");
		// Returning home starts main again from the page.
		Intent home = shadowOf(page).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void callActionDials() throws Exception {
		main m = home();
		// Type 100 with a number in Url starts an ACTION_DIAL intent.
		BaseActivity page = launch(m, "{\"Title\":\"电话\",\"Type\":100,\"Url\":\"10086\"}");
		assertEquals(Intent.ACTION_DIAL, shadowOf(page).getNextStartedActivity().getAction());
	}

	@Test
	public void missingAppShowsTheItemsPage() throws Exception {
		// Type 14 names a package given in Content that is not installed, so the page falls back
		// to a ContentShowView for item ID 2 from ActionParam.
		BaseActivity page = launch(home(), "{\"Title\":\"打开应用\",\"Type\":14,\"Style\":0,\"ActionID\":3,\"ActionParam\":\"ID=2\",\"Content\":\"&PackageID=com.example.app\"}");
		ContentShowView v = shown(page, ContentShowView.class);
		// webcontent holds the item's body once it has loaded, and the page also shows the item's
		// title.
		idleUntil("the item's page", () -> v.webcontent.toString().contains("第2条内容的正文"));
		assertTrue(texts(page).contains("店铺公告 2"));
	}

	@Test
	public void innerBrowserLoadsThePage() throws Exception {
		main m = home();
		// Type 10 loads its Url in an InnerWebView, which is the page's first child.
		BaseActivity page = launch(m, "{\"Title\":\"帮助\",\"Type\":10,\"Url\":\"http://127.0.0.1:8642/content/Help.aspx\"}");
		com.dangdang.shop.client2496416.view.InnerWebView web = (com.dangdang.shop.client2496416.view.InnerWebView) page.mainView.getChildAt(0);
		assertEquals("http://127.0.0.1:8642/content/Help.aspx", shadowOf(web.webView).getLastLoadedUrl());
	}

	@Test
	public void webModeStartsTheHtmlApp() throws Exception {
		// WebMode type 1 makes main start HtmlModeActivity with the given URL and the toolbar
		// enabled.
		ShopServer.seed().getJSONObject("Home").put("WebMode", new JSONObject().put("Type", 1)
				.put("Url", "http://127.0.0.1:8642/content/Help.aspx").put("ShowToolbar", true));
		loggedIn();
		main m = Robolectric.buildActivity(main.class).setup().get();
		// main only starts HtmlModeActivity, so the test builds that activity from the started
		// intent and waits for its WebView.
		HtmlModeActivity h = Robolectric.buildActivity(HtmlModeActivity.class, started(m)).setup().get();
		idleUntil("page", () -> h.webView != null);
		assertEquals("http://127.0.0.1:8642/content/Help.aspx", shadowOf(h.webView).getLastLoadedUrl());
		// dragging the menu button moves it; releasing it after the drag keeps the toolbar open
		View menu = HtmlModeActivity.getMenuButton(h);
		// Down at y 100, a move to y 200 and up at y 200: a drag of 100 pixels along y.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 200, 0));
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbarView(h).getVisibility());
	}
}
