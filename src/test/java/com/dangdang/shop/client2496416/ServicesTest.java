/*
 * Drives the app's side services under Robolectric: share targets and the requests WXAPIFactory
 * records, the new-content alarm and notification chain, the socket push service, the scanner and
 * the file picker that actions launch, the alert screen's result, analytics calls and the map
 * state flag. Actions come either from the ShopServer seed through homeAction or from inline JSON.
 * Tests edit the seed before they launch a screen, so the server answers with the changed data.
 * Both notification tests use notified and openNotice: notified waits for the first posted
 * notification, and openNotice replays its content intent through AlarmAlert and returns the
 * screen that confirmation starts.
 */
package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import cn.zhui.push.TuisongService;
import com.dangdang.shop.client2496416.view.ActionView;
import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import shopserver.PushServer;
import shopserver.ShopServer;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.GeneralErrorListener;
import unnamed.JsonObjectReader;

/** Share, new-content notification, socket push, scanner, file picker, alert screen, analytics and map. */
public class ServicesTest extends AppTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

	/** The home page's entry of the given action type in the server's data. */
	static JSONObject homeAction(int type) throws Exception {
		// Scans the Home actions in order and returns the first whose Type matches. The loop has
		// no bound, so when no entry matches, getJSONObject past the last index throws
		// JSONException and the test fails.
		JSONArray all = ShopServer.seed().getJSONObject("Home").getJSONArray("Actions");
		for (int i = 0;; i++) {
			if (all.getJSONObject(i).getInt("Type") == type) {
				return all.getJSONObject(i);
			}
		}
	}

	@Test
	public void shareOpensTheServersShareFormAndWeChatGetsThePage() throws Exception {
		ActionItem item = new ActionItem();
		item.title = "店铺公告 1";
		// The share request's extras: a title, an image URL, a description and the ActionItem it
		// came from.
		Intent i = new Intent(ctx, ShareActivity.class).putExtra("Title", "好文").putExtra("ImageURL", ShopServer.imageUrl("a"))
				.putExtra("Description", "推荐").putExtra("ActionItem", item);
		ShareActivity a = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
		GridView grid = a.findViewById(R.id.shareGridView);
		// The grid offers four share targets.
		assertEquals(4, grid.getAdapter().getCount());
		// Clicking position 2 starts the server's share form with ShareType 3 and an ActionData
		// carrying that target's title.
		grid.performItemClick(null, 2, 2);
		Intent form = started(a);
		assertEquals(3, form.getIntExtra("ShareType", 0));
		assertEquals("分享到新浪微博", ((ActionData) form.getSerializableExtra("ApiFormShowList")).title);

		// Action type 105 from the home data shares through WXAPIFactory on a background path, so
		// the test waits until a request has been recorded.
		screen(new ActionItem(new JsonObjectReader(homeAction(105).toString())));
		idleUntil("wechat request", () -> WXAPIFactory.sent.size() > 0);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
		// The request targets the timeline scene and carries the page title and a thumbnail.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("小白商城", req.message.title);
		assertNotNull(req.message.thumbData);
	}

	private Notification notified() {
		// Waits until at least one notification is posted and returns the first. Callers clear
		// earlier notifications with cancelAll, so the first one is the new notice.
		idleUntil("notification", () -> shadowOf(nm).size() > 0);
		return shadowOf(nm).getAllNotifications().get(0);
	}

	private Intent openNotice(Notification n) {
		// The saved intent is the one the notice would open. AlarmAlert is built with it, its
		// dialog is confirmed, and the activity that confirmation starts is returned.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		AlarmAlert al = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		press(AlertDialog.BUTTON_POSITIVE);
		return shadowOf(al).getNextStartedActivity();
	}

	@Test
	public void newContentCheckNotifiesAndTheNoticeOpensMain() throws Exception {
		// Starting CheckNewService must schedule exactly one alarm. The receiver is then run
		// directly instead of waiting for the alarm to fire.
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		assertEquals(1, shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
		new CheckAlarmReceiver().onReceive(ctx, new Intent());
		Intent m = openNotice(notified());
		// Confirming the notice opens main with ZhuiID 25 from the seed.
		assertEquals(main.class.getName(), m.getComponent().getClassName());
		assertEquals(25, m.getIntExtra("ZhuiID", 0));

		// Cleared so that notified returns the notice from the next check, not the earlier one.
		nm.cancelAll();
		// Adding article 26 to the seed gives the next check new content, which the notice's
		// intent carries as NewContent and ZhuiID.
		ShopServer.seed().getJSONArray("Articles").put(new JSONObject().put("ID", 26).put("Title", "新到的文章"));
		new CheckAlarmReceiver().onReceive(ctx, new Intent());
		Intent open = shadowOf(notified().contentIntent).getSavedIntent();
		assertEquals("新到的文章", open.getStringExtra("NewContent"));
		assertEquals(26, open.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void socketPushShowsTheServersNotice() throws Exception {
		// The server is told to push before the service starts and connects. The notice that
		// results opens main with ZhuiID 25.
		PushServer.pushNewest();
		ServiceController<TuisongService> s = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		try {
			Intent m = openNotice(notified());
			assertEquals(25, m.getIntExtra("ZhuiID", 0));
		} finally {
			// Destroyed in finally, so the service stops even when an assertion fails.
			s.destroy();
		}
	}

	@Test
	public void scanActionOpensTheScanner() throws Exception {
		// Action type 103 from the home data must start CaptureActivity.
		BaseActivity b = screen(new ActionItem(new JsonObjectReader(homeAction(103).toString())));
		assertEquals(CaptureActivity.class.getName(), started(b).getComponent().getClassName());
	}

	@Test
	@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
	public void filePickerReturnsTheChosenFile() throws Exception {
		// the feedback form with a file field in place of its camera field
		ShopServer.seed().getJSONArray("Forms").getJSONObject(0).getJSONArray("Entries").getJSONObject(5).put("Type", 6);
		BaseActivity form = launched(new ActionItem(new JsonObjectReader("{\"Title\":\"意见反馈\",\"Type\":3,\"ActionID\":700}")));
		idleUntil("form", () -> texts(form).contains("提交"));
		// With the field changed to type 6, tapping the image area starts a picker activity, and
		// its intent is kept to build FileListActivity.
		form.findViewById(R.id.selectimglayout).performClick();
		Intent pick = shadowOf(form).getNextStartedActivity();
		File dir = Files.createTempDirectory("pick").toFile();
		// A 4 by 4 JPEG in a fresh temporary directory gives the picker one file. Native graphics
		// mode lets compress write actual image bytes.
		android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90,
				new java.io.FileOutputStream(new File(dir, "photo.jpg")));
		FileListActivity a = Robolectric.buildActivity(FileListActivity.class, pick).setup().get();
		// Opens the temporary directory directly. The list then shows two rows, and clicking row 1
		// and confirming the dialog chooses the photo.
		FileListActivity.openDirectory(a, dir.getPath(), dir.listFiles());
		idleUntil("rows", () -> a.catalogList.getChildCount() == 2);
		a.catalogList.getChildAt(1).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		// The picker's result is handed to the form by hand, because each activity here is built
		// on its own and no result is delivered between them.
		shadowOf(form).receiveResult(pick, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		ActionView view = (ActionView) form.mainView.getChildAt(0);
		((android.widget.EditText) ActionView.getFieldHolders(view).get(0).view).setText("配送");
		((android.widget.EditText) ActionView.getFieldHolders(view).get(1).view).setText("附上照片");
		clickText(form, "提交");
		idleUntil("feedback stored", () -> ShopServer.seed().has("Feedback"));
		// Image true means the chosen file reached the server with the feedback.
		assertTrue(ShopServer.seed().getJSONArray("Feedback").getJSONObject(0).getBoolean("Image"));
	}

	@Test
	public void alertScreenReturnsItsResultType() throws Exception {
		AccountsTest.loggedIn();
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, new Intent(ctx, BaseActivity.class).putExtra("ActionItem", new ActionItem()))
				.setup().get();
		ActionItem gone = new ActionItem();
		// Type 238 with OrderId 999 makes the page start the alert screen for a result, carrying
		// the server's message in the Message extra.
		gone.type = 238;
		gone.actionParam = "OrderId=999";
		unnamed.ActionLauncher.launch(page, gone, null);
		idleUntil("alert screen", () -> shadowOf(page).peekNextStartedActivityForResult() != null);
		org.robolectric.shadows.ShadowActivity.IntentForResult alert = shadowOf(page).getNextStartedActivityForResult();
		// The alert screen is started with request code 60234.
		assertEquals(60234, alert.requestCode);
		assertEquals("订单不存在", alert.intent.getStringExtra("Message"));
		Activity a = Robolectric.buildActivity(com.dangdang.shop.client2496416.component.AlertDialogActivity.class, alert.intent).setup().get();
		AccountsTest.press(AlertDialog.BUTTON_POSITIVE);
		// Confirming sets result code 1 and finishes the alert screen. Passing that result back to
		// the page then makes the page finish too.
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
		shadowOf(page).receiveResult(alert.intent, 1, null);
		assertTrue(page.isFinishing());
	}

	@Test
	public void analyticsSessionsAndMapInit() {
		NdAnalytics.calls.clear();
		// setup resumes the activity and pause pauses it. NdAnalytics.calls should then hold a
		// start entry and a stop entry named after the screen's class.
		Robolectric.buildActivity(LoginActivity.class, new Intent(ctx, LoginActivity.class).putExtra("isExtends", true)).setup()
				.pause();
		assertTrue(NdAnalytics.calls.toString(), NdAnalytics.calls.contains("start LoginActivity"));
		assertTrue(NdAnalytics.calls.contains("stop LoginActivity"));
		MyApplication app = MyApplication.instance;
		// MyApplication.instance must already hold a map manager.
		assertNotNull(app.mapManager);
		app.mapReady = true;
		// The flag is set to true first, so permission state 300 reported through
		// GeneralErrorListener shows its effect by clearing it.
		new GeneralErrorListener().onGetPermissionState(300);
		assertTrue(!app.mapReady);
	}
}
