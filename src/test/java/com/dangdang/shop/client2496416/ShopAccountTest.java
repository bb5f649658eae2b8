/*
 * Drives the account-side screens end to end against the local shop server, with each test taking
 * its expectations from the server's seed JSON and reading that same JSON afterwards to check what
 * the app wrote. Screens are started from action items, and a started screen's result is handed
 * back to its parent by back(). The region picker is three nested screens, unwound innermost
 * first. Tests that need a session call loggedIn() first, and the login test works the phone-code
 * flow through the UI instead.
 */
package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import com.dangdang.shop.client2496416.view.WeShopReceiverAddressAddView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import shopserver.AccountApi;
import shopserver.ShopServer;
import unnamed.AlbumCover;
import unnamed.MessageItem;
import unnamed.ReceiverInfo;
import unnamed.SelectedPhoto;

/** Shop login by phone code, terms, receivers, region picker, photo picker, conversations, chat. */
public class ShopAccountTest extends AppTest {

	/** The code button's countdown is an AsyncTask that runs a minute: let the other tasks run beside it. */
	@Before
	public void parallelTasks() {
		// A cached pool gives every AsyncTask its own thread, so a long countdown never holds up
		// the loads queued behind it.
		ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
	}

	/** Hands the result a finished screen set to the screen that started it. */
	static void back(Activity from, Activity to, Intent started) {
		// The result code and intent are only final once the screen is finishing, so reading them
		// earlier could hand back defaults.
		idleUntil("finish", from::isFinishing);
		// Passing the intent that started the child lets the parent's shadow match it to its
		// request code before onActivityResult runs.
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		// Runs whatever the parent's result handler posted, such as a list refresh, before the
		// caller asserts on it.
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the named array from the server's seed JSON, which the server reads and writes, so
	 * tests can both check and change server state through it.
	 */
	static JSONArray state(String key) throws Exception {
		return ShopServer.seed().getJSONArray(key);
	}

	@Test
	public void loginByPhoneCodeAndAWrongCodeIsRefused() throws Exception {
		BaseActivity a = screen(item(200001, ""));
		type(a, R.id.etPhone, "13800000001");
		a.findViewById(R.id.btnSendCode).performClick();
		// The code is read from the server only after it has been issued and the button has gone
		// disabled, so the login below races neither the send nor the countdown.
		idleUntil("code issued", () -> AccountApi.issuedCode("13800000001") != null);
		idleUntil("countdown", () -> !a.findViewById(R.id.btnSendCode).isEnabled());
		String code = AccountApi.issuedCode("13800000001");
		// Picks a code sure to differ from the issued one: "111111" if the server issued "000000",
		// otherwise "000000".
		type(a, R.id.etCode, code.equals("000000") ? "111111" : "000000");
		a.findViewById(R.id.btnLogin).performClick();
		// The wrong-code dialog must appear and leave the app logged out; it is dismissed before
		// the retry so the later dialog check sees the new one.
		dialogShows("验证码错误");
		assertFalse(MyApplication.shopLoggedIn);
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		type(a, R.id.etCode, code);
		a.findViewById(R.id.btnLogin).performClick();
		idleUntil("logged in", () -> MyApplication.shopLoggedIn);
		dialogShows("登录成功");
	}

	@Test
	public void termsOpenWithTheServersAppId() throws Exception {
		BaseActivity a = screen(item(200001, ""));
		// The terms URL carries the app id as Key, so the test waits for the login check to fill
		// MyApplication.appId before tapping.
		idleUntil("login check", () -> "2496416".equals(MyApplication.appId));
		a.findViewById(R.id.tvTerms).performClick();
		BaseActivity page = next(a);
		// The terms page is the first child of the page's main view, and its web view's last
		// loaded URL is what was requested.
		String url = shadowOf(((com.dangdang.shop.client2496416.view.InnerWebView) page.mainView.getChildAt(0)).webView).getLastLoadedUrl();
		assertTrue(url, url.startsWith("http://127.0.0.1:8642/weshop/login/WsAgreement.aspx?ActionID=10&Key=2496416&"));
		// Fetches the same URL from the local server to show it serves a page containing the
		// terms-of-service heading.
		assertTrue(new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8").contains("服务条款"));
	}

	@Test
	public void receiversListAddViewSetDefaultAndChoose() throws Exception {
		loggedIn();
		BaseActivity list = launched(item(210, ""));
		ListView rows = list.findViewById(R.id.lvAddress);
		assertNotNull(row(rows, "广东省 广州市 天河区 天河路1号"));

		// add one (region chosen as the picker hands it back)
		list.findViewById(R.id.btnAddAddress).performClick();
		// getNextStartedActivity consumes the intent; it is kept so back() can return the add
		// form's result against it.
		Intent addIntent = shadowOf(list).getNextStartedActivity();
		BaseActivity add = screen(addIntent);
		type(add, R.id.etAddress, "南京路2号");
		type(add, R.id.etReceiver, "李四");
		type(add, R.id.etMobile, "13900000000");
		type(add, R.id.etPostCode, "200000");
		ReceiverInfo r = pickRegion(add, "上海", "上海市", "徐汇区");
		assertEquals(310104, r.districtId);
		add.findViewById(R.id.btnSave).performClick();
		idleUntil("saved", add::isFinishing);
		// 10003 is the add form's result code, unlike the 10002 returned when a row is chosen for
		// an order.
		assertEquals(10003, shadowOf(add).getResultCode());
		ReceiverInfo added = (ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo");
		// The seed holds two receivers, so the new one gets id 3 and sits at index 2 of Receivers.
		assertEquals(3, added.id);
		assertEquals("李四", state("Receivers").getJSONObject(2).getString("Name"));
		back(add, list, addIntent);
		assertNotNull(row(rows, "上海 上海市 徐汇区 南京路2号"));

		// view it and set it as default
		row(rows, "上海 上海市 徐汇区 南京路2号").findViewById(R.id.tvModify).performClick();
		BaseActivity detail = screen(shadowOf(list).getNextStartedActivity());
		assertTrue(texts(detail).contains("李四"));
		assertTrue(texts(detail).contains("徐汇区"));
		detail.findViewById(R.id.btnSubmit).performClick();
		idleUntil("default set", detail::isFinishing);
		// Making the third receiver the default must clear the flag on the first.
		assertTrue(state("Receivers").getJSONObject(2).getBoolean("IsDefault"));
		assertFalse(state("Receivers").getJSONObject(0).getBoolean("IsDefault"));

		// choose one for an order
		row(rows, "北京 北京市 朝阳区 建国路88号").findViewById(R.id.tvUse).performClick();
		// Choosing a row returns the picked receiver at once; id 2 is the second seeded receiver.
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals(2, ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).id);
	}

	/** Picks province, city and district in the region picker opened from the add form. */
	static ReceiverInfo pickRegion(BaseActivity add, String p, String c, String d) {
		// Each tap opens the next level as a new screen: provinces, then cities, then districts.
		add.findViewById(R.id.layoutRegion).performClick();
		Intent i0 = started(add);
		BaseActivity l0 = screen(i0);
		row(l0.findViewById(R.id.lvCity), p).performClick();
		Intent i1 = started(l0);
		BaseActivity l1 = screen(i1);
		row(l1.findViewById(R.id.lvCity), c).performClick();
		Intent i2 = started(l1);
		BaseActivity l2 = screen(i2);
		row(l2.findViewById(R.id.lvCity), d).performClick();
		// Results are handed back innermost first, so each level receives its child's choice
		// before returning its own to its parent.
		back(l2, l1, i2);
		back(l1, l0, i1);
		back(l0, add, i0);
		assertTrue(texts(add).contains(p));
		assertTrue(texts(add).contains(c));
		assertTrue(texts(add).contains(d));
		// Reads the chosen region back from the form's view rather than from any intent.
		return WeShopReceiverAddressAddView.getReceiverInfo(shown(add, WeShopReceiverAddressAddView.class));
	}

	@Test
	public void regionPickerFillsProvinceCityDistrict() throws Exception {
		loggedIn();
		// Action 211 opens the add form directly, without the receiver list in front.
		ReceiverInfo r = pickRegion(screen(item(211, "")), "广东省", "深圳市", "南山区");
		assertEquals(440000, r.provinceId);
		assertEquals(440300, r.cityId);
		assertEquals(440305, r.districtId);
	}

	@Test
	public void photoPickerSelectsPhotosAndConfirms() {
		AlbumCover album = new AlbumCover();
		album.title = "Camera";
		// Three images, none selected; the test needs the grid to show all three before tapping.
		for (int id : new int[] { 0, 11, 12 }) {
			album.imageIds.add(id);
			album.selectedFlags.add(false);
		}
		ArrayList<SelectedPhoto> pics = new ArrayList<SelectedPhoto>();
		SelectedPhoto addTile = new SelectedPhoto();
		// A photo with sourceType 3 is treated as the grid's add tile and is expected back last.
		addTile.sourceType = 3;
		pics.add(addTile);
		BaseActivity a = screen(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item(200007, ""))
				.putExtra("CoverInfo", album).putParcelableArrayListExtra("SelectedPics", pics));
		GridView grid = a.findViewById(R.id.gvAlbum);
		idleUntil("photos", () -> grid.getChildCount() == 3);
		grid.getChildAt(1).findViewById(R.id.imgItem).performClick();
		grid.getChildAt(2).findViewById(R.id.imgItem).performClick();
		// Two tapped photos show as 2 in the counter, out of 9.
		assertTrue(texts(a).contains("2/9"));
		a.findViewById(R.id.btnConfirm).performClick();
		// 50000 is the result code the evaluation test also passes when it delivers picked photos.
		assertEquals(50000, shadowOf(a).getResultCode());
		ArrayList<SelectedPhoto> out = shadowOf(a).getResultIntent().getParcelableArrayListExtra("SelectedPics");
		// Three entries come back: the two picked, with id 12, tapped second, first, and the add
		// tile kept at the end.
		assertEquals(3, out.size());
		assertEquals("12", out.get(0).imageId);
		assertEquals(1, out.get(0).sourceType);
		assertEquals(3, out.get(2).sourceType);
	}

	@Test
	public void conversationsShowTheLastMessageAndUnreadCount() throws Exception {
		loggedIn();
		BaseActivity a = launched(item(241, ""));
		View r = row(a.findViewById(R.id.lvMessage), "小白店主");
		assertTrue(texts(r).contains("有的，今天发货"));
		// The unread count of that conversation is 1.
		assertTrue(texts(r).contains("1"));
	}

	@Test
	public void chatShowsHistorySendsAndPreviewsTheItem() throws Exception {
		loggedIn();
		BaseActivity a = launched(item(240, "ToUID=2&ItemId=1001"));
		ListView chat = a.findViewById(R.id.lvChat);
		assertNotNull(row(chat, "有现货吗？"));
		assertNotNull(row(chat, "有的，今天发货"));
		type(a, R.id.etMessage, "还有红色的吗");
		a.findViewById(R.id.btnSend).performClick();
		assertNotNull(row(chat, "还有红色的吗"));
		assertEquals("", ((EditText) a.findViewById(R.id.etMessage)).getText().toString());
		// Two messages are seeded, so the one just sent is appended at index 2 and addressed to
		// the seller.
		JSONObject sent = state("Messages").getJSONObject(2);
		assertEquals("还有红色的吗", sent.getString("Text"));
		assertEquals("seller", sent.getString("To"));

		// Tapping the item attachment on a history message opens the preview panel with that
		// item's name.
		row(chat, "有现货吗？").findViewById(R.id.chatAttach).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.previewLayout).getVisibility());
		assertTrue(texts(a).contains("纯棉衬衫"));
	}

	@Test
	public void olderMessagesLoadFromTheTop() throws Exception {
		loggedIn();
		for (int i = 1; i <= 12; i++) {
			// Adds 12 messages from the seller, ids 101 to 112, so the chat opens on a newer page
			// that does not reach the seeded ones.
			state("Messages").put(new JSONObject().put("ID", 100 + i).put("From", "seller").put("To", "test").put("ItemID", 0)
					.put("Text", "消息" + i).put("Time", String.format("2026-11-02 10:%02d", i * 3)));
		}
		BaseActivity a = launched(item(240, "ToUID=2&ItemId=1001"));
		ListView chat = a.findViewById(R.id.lvChat);
		assertNotNull(row(chat, "消息12"));
		// Scrolling to the top row is what asks the chat for the older page.
		chat.setSelection(0);
		idleUntil("older page", () -> messages(chat).contains("有现货吗？"));
		// 12 added plus the 2 seeded make 14 messages once the older page is in.
		assertEquals(14, messages(chat).size());
	}

	@Test
	public void editAReceiverFromItsDetail() throws Exception {
		loggedIn();
		BaseActivity list = launched(item(210, ""));
		row(list.findViewById(R.id.lvAddress), "北京 北京市 朝阳区 建国路88号").findViewById(R.id.tvModify).performClick();
		BaseActivity detail = screen(shadowOf(list).getNextStartedActivity());
		detail.findViewById(R.id.btnEdit).performClick();
		Intent editIntent = shadowOf(detail).getNextStartedActivity();
		BaseActivity edit = screen(editIntent);
		assertEquals("建国路88号", ((EditText) edit.findViewById(R.id.etAddress)).getText().toString());
		type(edit, R.id.etReceiver, "王五");
		edit.findViewById(R.id.btnSave).performClick();
		back(edit, detail, editIntent);
		assertTrue(texts(detail).contains("王五"));
		assertEquals("王五", state("Receivers").getJSONObject(1).getString("Name"));
	}

	/**
	 * Collects the message text of each adapter item with a nonzero uid; items with uid 0 are left
	 * out, and with no adapter set the list is empty.
	 */
	static List<String> messages(ListView chat) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; chat.getAdapter() != null && i < chat.getAdapter().getCount(); i++) {
			MessageItem m = (MessageItem) chat.getAdapter().getItem(i);
			if (m.uid != 0) {
				out.add(m.msg);
			}
		}
		return out;
	}
}
