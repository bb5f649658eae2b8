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
import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.io.File;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import shopserver.PushServer;
import shopserver.ShopServer;
import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.GeneralErrorListener;
import unnamed.WxShareTask;

/** Jobs F1-F7: share, new-content notification, socket push, scanner, file picker, alert screen, analytics and map. */
public class ServicesTest extends AppTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void shareOpensTheServersShareFormAndWeChatGetsThePage() {
		ActionItem item = new ActionItem();
		item.title = "店铺公告 1";
		Intent i = new Intent(ctx, ShareActivity.class).putExtra("Title", "好文").putExtra("ImageURL", ShopServer.imageUrl("a"))
				.putExtra("Description", "推荐").putExtra("ActionItem", item);
		ShareActivity a = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
		GridView grid = a.findViewById(R.id.shareGridView);
		assertEquals(4, grid.getAdapter().getCount());
		grid.performItemClick(null, 2, 2);
		idleUntil("share form", () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent form = shadowOf(a).getNextStartedActivity();
		assertEquals(3, form.getIntExtra("ShareType", 0));
		assertEquals("分享到新浪微博", ((ActionData) form.getSerializableExtra("ApiFormShowList")).title);

		new WxShareTask("好文", "http://example.com/a", ShopServer.imageUrl("a"), "推荐", true).execute();
		idleUntil("wechat request", () -> WXAPIFactory.sent.size() > 0);
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sent.get(0);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("好文", req.message.title);
		assertNotNull(req.message.thumbData);
	}

	private Notification notified() {
		idleUntil("notification", () -> shadowOf(nm).size() > 0);
		return shadowOf(nm).getAllNotifications().get(0);
	}

	private Intent openNotice(Notification n) {
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		AlarmAlert al = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		AccountsTest.press(AlertDialog.BUTTON_POSITIVE);
		return shadowOf(al).getNextStartedActivity();
	}

	@Test
	public void newContentCheckNotifiesAndTheNoticeOpensMain() throws Exception {
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		assertEquals(1, shadowOf((AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms().size());
		new CheckAlarmReceiver().onReceive(ctx, new Intent());
		Intent m = openNotice(notified());
		assertEquals(main.class.getName(), m.getComponent().getClassName());
		assertEquals(25, m.getIntExtra("ZhuiID", 0));

		nm.cancelAll();
		ShopServer.seed().getJSONArray("Articles").put(new JSONObject().put("ID", 26).put("Title", "新到的文章"));
		new CheckAlarmReceiver().onReceive(ctx, new Intent());
		Intent open = shadowOf(notified().contentIntent).getSavedIntent();
		assertEquals("新到的文章", open.getStringExtra("NewContent"));
		assertEquals(26, open.getIntExtra("ZhuiID", 0));
	}

	@Test
	public void socketPushShowsTheServersNotice() throws Exception {
		PushServer.pushNewest();
		ServiceController<TuisongService> s = Robolectric.buildService(TuisongService.class).create().startCommand(0, 1);
		try {
			Intent m = openNotice(notified());
			assertEquals(25, m.getIntExtra("ZhuiID", 0));
		} finally {
			s.destroy();
		}
	}

	@Test
	public void scanActionOpensTheScannerWhichClosesOnBack() {
		ActionItem item = new ActionItem();
		item.type = 103;
		Activity b = Robolectric.buildActivity(BaseActivity.class, new Intent(ctx, BaseActivity.class).putExtra("ActionItem", item))
				.setup().get();
		Intent scan = shadowOf(b).getNextStartedActivity();
		assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
		CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		assertEquals(103, ((ActionItem) c.actionItem).type);
		c.onBackPressed();
		assertTrue(c.isFinishing());
	}

	@Test
	public void filePickerReturnsTheChosenFile() throws Exception {
		File dir = Files.createTempDirectory("pick").toFile();
		File f = new File(dir, "photo.jpg");
		Files.write(f.toPath(), new byte[] { 1 });
		FileListActivity a = AccountsTest.open(FileListActivity.class);
		FileListActivity.openDirectory(a, dir.getPath(), dir.listFiles());
		idleUntil("rows", () -> a.catalogList.getChildCount() == 2);
		a.catalogList.getChildAt(1).performClick();
		AccountsTest.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(f.getAbsolutePath(), shadowOf(a).getResultIntent().getAction());
	}

	@Test
	public void alertScreenReturnsItsResultType() {
		Intent i = new Intent(ctx, com.dangdang.shop.client2496416.component.AlertDialogActivity.class).putExtra("Message", "已提交")
				.putExtra("ResultMode", true).putExtra("ResultType", 6);
		Activity a = Robolectric.buildActivity(com.dangdang.shop.client2496416.component.AlertDialogActivity.class, i).setup().get();
		AccountsTest.press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(6, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void analyticsSessionsAndMapInit() {
		NdAnalytics.calls.clear();
		Robolectric.buildActivity(LoginActivity.class, new Intent(ctx, LoginActivity.class).putExtra("isExtends", true)).setup()
				.pause();
		assertTrue(NdAnalytics.calls.toString(), NdAnalytics.calls.contains("start LoginActivity"));
		assertTrue(NdAnalytics.calls.contains("stop LoginActivity"));
		MyApplication app = MyApplication.instance;
		assertNotNull(app.mapManager);
		app.mapReady = true;
		new GeneralErrorListener().onGetPermissionState(300);
		assertTrue(!app.mapReady);
	}
}
