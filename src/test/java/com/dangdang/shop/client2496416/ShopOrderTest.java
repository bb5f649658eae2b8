/*
 * Runs the buying side end to end: item page, spec panel, likes, comments, buy-now and cart
 * orders, payment, the buyer's order list, detail, logistics, receipt with evaluation, and the
 * finished page. Before each test, setup logs in and then completes the shop's phone-code login by
 * calling the server directly rather than through the UI. Most tests either act in the UI and read
 * the seed JSON or server replies to confirm the result, or seed server state first and check what
 * the screens show. server() and order() give this access, and itemPage() opens one item and waits
 * until its buttons exist.
 */
package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import shopserver.AccountApi;
import shopserver.ShopServer;
import com.dangdang.shop.client2496416.component.MyRange;
import com.dangdang.shop.client2496416.view.WeShopDetailPageView;
import com.dangdang.shop.client2496416.view.WeShopEvaluationView;
import unnamed.ActionItem;
import unnamed.PhotoPickResultHandler;
import unnamed.SelectedPhoto;
import unnamed.ServerConfig;

/** Item page, spec, cart, likes, comments, buy now, cart order, pay, my orders, detail, close, logistics, evaluation, finish. */
public class ShopOrderTest extends AppTest {

	/** Logged in as "test" (passport, then shop login by phone code). */
	@Before
	public void shopLogin() throws Exception {
		// Same thread pool as the account tests, so long-running tasks do not block other loads.
		ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
		loggedIn();
		// Asks for a code so the server issues one, then logs in with it; the flag is set by hand
		// because no login screen ran.
		server("/weshop/login/WsUserLoginSendPhoneCode.aspx?phone=13800000001");
		server("/weshop/login/WsUserLoginByPhone.aspx?phone=13800000001&code=" + AccountApi.issuedCode("13800000001"));
		MyApplication.shopLoggedIn = true;
	}

	/** A request to the local server as the logged-in user. */
	static JSONObject server(String path) {
		// Appends the session string as LoginStr, after "&" if the path already has a query and
		// "?" otherwise; for example "/a?x=1" becomes "/a?x=1&LoginStr=...".
		try (InputStream in = new URL("http://127.0.0.1:" + ShopServer.PORT + path + (path.contains("?") ? "&" : "?") + "LoginStr="
				+ URLEncoder.encode(ServerConfig.loginStr, "UTF-8")).openStream()) {
			return new JSONObject(new String(in.readAllBytes(), "UTF-8"));
		} catch (Exception e) {
			// Checked failures are rethrown unchecked so the call can sit inside idleUntil
			// lambdas.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Linear search of the seed's Orders by ID; returns the live object, so a put on it changes
	 * what the server sees, or null if no order matches.
	 */
	static JSONObject order(long id) {
		JSONArray all = ShopServer.seed().optJSONArray("Orders");
		for (int i = 0; i < all.length(); i++) {
			if (all.optJSONObject(i).optLong("ID") == id) {
				return all.optJSONObject(i);
			}
		}
		return null;
	}

	static BaseActivity itemPage(String id) {
		ActionItem item = item(202, "");
		item.sourceId = id;
		BaseActivity a = launched(item);
		// The add-to-cart button only exists once the item page has loaded, so its presence is the
		// readiness signal.
		idleUntil("item page", () -> a.findViewById(R.id.btnCartadd) != null);
		return a;
	}

	@Test
	public void itemPageShowsTheItemItsShopAndComments() {
		BaseActivity a = itemPage("1001");
		idleUntil("item texts", () -> texts(a).contains("纯棉衬衫") && texts(a).contains("小白服饰店"));
		// Texts are joined because the price may sit inside a longer label rather than be a text
		// of its own.
		assertTrue(texts(a).toString(), String.join("|", texts(a)).contains("29.00"));
	}

	@Test
	public void choosingASpecShowsItsStockAndAddToCartPutsItInTheCart() throws Exception {
		BaseActivity a = itemPage("1001");
		// The first tap only opens the spec panel; the second, after a spec is chosen, adds to the
		// cart.
		a.findViewById(R.id.btnCartadd).performClick();
		WeShopDetailPageView page = shown(a, WeShopDetailPageView.class);
		idleUntil("spec panel", () -> !WeShopDetailPageView.isPanelCollapsed(page) && texts(a).contains("蓝色"));
		clickText(a, "蓝色");
		clickText(a, "L");
		idleUntil("stock of 蓝色 L", () -> ((TextView) a.findViewById(R.id.storage)).getText().toString().contains("20"));
		a.findViewById(R.id.btnCartadd).performClick();
		idleUntil("cart line", () -> server("/weshop/order/WsShopCartListSimple.aspx").optInt("Count") == 1);
		JSONObject goods = server("/weshop/order/WsShopCartList.aspx").getJSONArray("CartItemSellerList").getJSONObject(0).getJSONArray("Goods").getJSONObject(0);
		// The cart line takes the chosen spec's price, 39.00, not the item page's 29.00.
		assertEquals("39.00", goods.getString("Price"));
	}

	@Test
	public void likeAndUnlike() throws Exception {
		BaseActivity a = itemPage("1001");
		a.findViewById(R.id.likeLayout).performClick();
		idleUntil("liked", () -> server("/weshop/item/WsItemDetails.aspx?itemId=1001").optJSONObject("Goods").optBoolean("Liked"));
		idleUntil("1 liker", () -> ((TextView) a.findViewById(R.id.favnumtxt)).getText().toString().equals("共有1人喜欢"));
	}

	@Test
	public void commentOnTheListPageAndDeleteIt() throws Exception {
		ActionItem comments = item(220, "ItemId=1001");
		// The comment list reads ID and OwnerID from the url, which is set after item() built the
		// action.
		comments.url = "ItemId=1001&ID=1001&OwnerID=1";
		BaseActivity a = launched(comments);
		ListView list = (ListView) a.findViewById(R.id.lvComment);
		row(list, "质量很好，穿着舒服");
		((EditText) a.findViewById(R.id.etComment)).setText("物流很快");
		a.findViewById(R.id.btnSend).performClick();
		View mine = row(list, "物流很快");
		JSONArray all = ShopServer.seed().getJSONArray("Comments");
		// A new comment is appended last in the seed's Comments.
		assertEquals("物流很快", all.getJSONObject(all.length() - 1).getString("Text"));
		mine.findViewById(R.id.btnDelete).performClick();
		idleUntil("deleted", () -> !ShopServer.seed().optJSONArray("Comments").toString().contains("物流很快"));
	}

	@Test
	public void itemPicturesOpenTheAlbumAndThePictureWall() throws Exception {
		// A second description picture makes two pictures, hence the "1/2" counter and two
		// pictures on the wall.
		ShopServer.seed().getJSONArray("Items").getJSONObject(0).getJSONArray("DescPics").put("item1001-d2");
		BaseActivity a = itemPage("1001");
		AdapterView<?> gallery = a.findViewById(R.id.goodsPicture);
		idleUntil("gallery", () -> gallery.getAdapter() != null);
		gallery.performItemClick(null, 0, 0);
		Intent pictures = started(a);
		AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, pictures).setup().get();
		assertTrue(texts(album).contains("1/2"));
		// a picture without an address still opens the album
		pictures.putExtra("piclist", new String[] {"", pictures.getStringArrayExtra("piclist")[0]});
		assertTrue(texts(Robolectric.buildActivity(AlbumActivity.class, pictures).setup().get()).contains("1/2"));
		idleUntil("more pictures", () -> a.findViewById(R.id.morepic).isShown());
		a.findViewById(R.id.morepic).performClick();
		BaseActivity wall = next(a);
		assertEquals(2, ((ViewGroup) wall.findViewById(R.id.picContainer)).getChildCount());
	}

	@Test
	public void buyNowSubmitsTheOrderAndOpensPayment() throws Exception {
		BaseActivity a = launched(item(230, "?ItemId=1016&SkuId=0&BuyCount=1"));
		idleUntil("order page", () -> texts(a).contains("快充充电器") && texts(a).contains("张三"));
		// 3 of a goods item with no spec: 147.00 less 10.00 off
		a.findViewById(R.id.txtQuantity).performClick();
		Dialog num = ShadowDialog.getLatestDialog();
		((MyRange) num.findViewById(R.id.range)).setCount(3);
		num.findViewById(R.id.ensure).performClick();
		TextView total = a.findViewById(R.id.txtTotal);
		idleUntil("quantity 3", () -> ((TextView) a.findViewById(R.id.txtQuantity)).getText().toString().equals("3"));
		assertEquals("¥137.00", total.getText().toString());
		// a receiver in another city: the freight reload keeps the discount of the 3
		a.findViewById(R.id.receiverLayout).performClick();
		Intent pick = started(a);
		BaseActivity list = screen(pick);
		row(list.findViewById(R.id.lvAddress), "北京 北京市 朝阳区 建国路88号").findViewById(R.id.tvUse).performClick();
		// Snapshot of live threads, so the freight reload started by choosing the receiver can be
		// told apart below.
		Set<Thread> running = Thread.getAllStackTraces().keySet();
		ShopAccountTest.back(list, a, pick);
		// the freight reload of the new city runs on a thread of its own: wait for it, then for what it posts
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			// Joins only threads new since the snapshot with default names, waiting up to 20
			// seconds each.
			if (!running.contains(t) && t.getName().startsWith("Thread-")) t.join(20000);
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(texts(a).toString(), texts(a).contains("北京 北京市 朝阳区 建国路88号") && total.getText().toString().equals("¥137.00") && texts(a).contains("优惠：¥10.00"));
		((EditText) a.findViewById(R.id.payComment)).setText("请包装好");
		a.findViewById(R.id.btnSubmit).performClick();
		// peek leaves the intent in place so getNextStartedActivity below can take it.
		idleUntil("pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
		Intent pay = shadowOf(a).getNextStartedActivity();
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		JSONObject o = order(pay.getLongExtra("TID", 0));
		assertEquals("请包装好", o.getString("Comment"));
		// The submitted order is stored with status 1 and the 3 chosen on this page.
		assertEquals(1, o.getInt("Status"));
		assertEquals(3, o.getJSONArray("Items").getJSONObject(0).getInt("Num"));
	}

	@Test
	public void cartTotalCheckoutAndCartOrder() throws Exception {
		// Two items from different shops go into the cart, so checkout makes one order per shop.
		server("/weshop/order/WsShopCartAdd.aspx?ItemID=1001&SkuId=10011&Num=2");
		server("/weshop/order/WsShopCartAdd.aspx?ItemID=1016&SkuId=0&Num=1");
		BaseActivity cart = launched(item(250, ""));
		View charger = row((ListView) cart.findViewById(R.id.lvGoods), "快充充电器").findViewById(R.id.num_tv);
		// the quantity dialog of the shirt (2), closed by a touch outside, shows the charger's 1 when it is tapped next
		View shirt = row((ListView) cart.findViewById(R.id.lvGoods), "纯棉衬衫").findViewById(R.id.num_tv);
		shirt.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		shirt.performClick();
		ShadowDialog.getLatestDialog().cancel();
		charger.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		charger.performClick();
		Dialog num = ShadowDialog.getLatestDialog();
		// The charger's dialog must show 1, not the shirt's 2 left from the cancelled dialog.
		assertEquals(1, ((MyRange) num.findViewById(R.id.range)).getProgress());
		num.findViewById(R.id.cancel).performClick();
		cart.findViewById(R.id.chkAll).performClick();
		// With all lines ticked, 2 shirts plus the charger at 49.00 total 107, so each shirt
		// counts 29.00.
		assertTrue(((TextView) cart.findViewById(R.id.txtTotal)).getText().toString().contains("107"));
		cart.findViewById(R.id.btnCheckout).performClick();
		BaseActivity order = next(cart);
		idleUntil("sellers and freight", () -> texts(order).contains("小白服饰店") && String.join("|", texts(order)).contains("117.00"));
		order.findViewById(R.id.btnSubmit).performClick();
		idleUntil("pay screen", () -> shadowOf(order).peekNextStartedActivity() != null);
		// TIDs lists the new order ids separated by commas, one per shop.
		String[] ids = shadowOf(order).getNextStartedActivity().getStringExtra("TIDs").split(",");
		assertEquals(2, ids.length);
		// Ordering the cart empties it on the server.
		assertEquals(0, server("/weshop/order/WsShopCartListSimple.aspx").getInt("Count"));
		assertEquals(10011, order(Long.parseLong(ids[0])).getJSONArray("Items").getJSONObject(0).getLong("SkuID"));
	}

	@Test
	public void payingWithTheStandInLeavesTheOrderUnpaid() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeShopPayActivity.class).putExtra("TID", 5002L).putExtra("toUID", 3L);
		WeShopPayActivity a = Robolectric.buildActivity(WeShopPayActivity.class, intent).setup().get();
		clickText(a, a.getString(R.string.alipay));
		dialogShows(a.getString(R.string.alpay_error_6001));
		// A failed payment leaves order 5002 at status 1.
		assertEquals(1, order(5002).getInt("Status"));
	}

	@Test
	public void myOrdersRemindTheSellerAndCloseAnOrder() throws Exception {
		// Status 2 makes 5001 show as awaiting shipment with a remind button.
		order(5001).put("Status", 2);
		BaseActivity a = launched(item(232, ""));
		ListView list = (ListView) a.findViewById(R.id.lvOrders);
		row(list, "等待发货");
		clickText(a, "提醒发货");
		idleUntil("reminded", () -> order(5001).optBoolean("Reminded"));
		clickText(a, "关闭订单");
		// Closing acts on order 5002, which goes to status 5 and shows as closed.
		idleUntil("closed", () -> order(5002).optInt("Status") == 5);
		row(list, "已关闭");
	}

	@Test
	public void orderDetailShowsGoodsReceiverAndNumber() throws Exception {
		BaseActivity a = launched(item(238, "OrderId=5001"));
		idleUntil("detail", () -> texts(a).contains("纯棉衬衫") && texts(a).contains("张三") && texts(a).contains("5001"));
		main m = ShellTest.home();
		// An unknown order id makes the launch open a message screen saying the order does not
		// exist.
		unnamed.ActionLauncher.launch(m, item(238, "OrderId=999"), null);
		assertEquals("订单不存在", started(m).getStringExtra("Message"));
	}

	@Test
	public void anOrderRowOpensItsDetailWithTheListsFilter() throws Exception {
		ActionItem mine = item(232, "");
		mine.url = "FilterType=1";
		BaseActivity a = launched(mine);
		View order = row((ListView) a.findViewById(R.id.lvOrders), "纯棉衬衫");
		// tapped twice: the detail gets the list's filter once
		order.performClick();
		// The first detail intent is taken so the second tap's intent is read on its own.
		started(a);
		order.performClick();
		// After two taps the filter appears once, proving it is not appended to the url again.
		assertEquals("&FilterType=1", ((ActionItem) started(a).getSerializableExtra("ActionItem")).url);
	}

	@Test
	public void logisticsByDay() {
		BaseActivity a = launched(item(233, "OrderId=5001"));
		idleUntil("events", () -> texts(a).contains("运输中") && texts(a).contains("已揽件"));
		// Events are grouped under one heading per day, and both days must show.
		assertTrue(texts(a).toString(), texts(a).contains("11-02") && texts(a).contains("11-01"));
		// the order went out in two shipments: switch to the other courier
		clickText(a, "中通快递");
		idleUntil("other shipment", () -> texts(a).contains("派送中") && !texts(a).contains("运输中"));
	}

	@Test
	public void confirmReceiptWithTextOnlyOrUploadedPhotos() throws Exception {
		// text only, on a second order still to be received
		ShopServer.seed().getJSONArray("Orders").put(new JSONObject(order(5001).toString()).put("ID", 5003));
		ActionItem evaluate = item(234, "");
		evaluate.content = "OrderId=5003";
		BaseActivity t = screen(evaluate);
		type(t, R.id.etContent, "不错");
		t.findViewById(R.id.btnSubmit).performClick();
		// A receipt with text only moves the order to status 4.
		idleUntil("text only", () -> order(5003).optInt("Status") == 4);

		evaluate.content = "OrderId=5001";
		BaseActivity a = screen(evaluate);
		ArrayList<SelectedPhoto> pics = new ArrayList<SelectedPhoto>();
		SelectedPhoto photo = new SelectedPhoto();
		photo.imageId = "7";
		pics.add(photo);
		SelectedPhoto add = new SelectedPhoto();
		add.sourceType = 3;
		pics.add(add);
		Intent picked = new Intent().putParcelableArrayListExtra("SelectedPics", pics);
		WeShopEvaluationView view = shown(a, WeShopEvaluationView.class);
		// the first upload fails (no connection): the submit waits, and a tap on the fail icon uploads again
		System.setProperty("http.proxyPort", "1");
		// Delivers the picked photos as the picker would, with 50000 as the result code.
		new PhotoPickResultHandler(view).onActivityResult(60234, 50000, picked);
		idleUntil("failed upload", () -> WeShopEvaluationView.getAdapter(view).getItemAt(0).failed == 1);
		System.setProperty("http.proxyPort", String.valueOf(ShopServer.PORT));
		a.findViewById(R.id.btnSubmit).performClick();
		// Submitting while an upload has failed shows the shopprompt6 toast instead of sending.
		assertEquals(a.getString(R.string.shopprompt6), ShadowToast.getTextOfLatestToast());
		GridView grid = a.findViewById(R.id.gvUpload);
		grid.getAdapter().getView(0, null, grid).findViewById(R.id.failicon).performClick();
		idleUntil("uploaded again", () -> WeShopEvaluationView.getPicGroups(view).size() == 1);
		// Delivering the same pick again must not add a second upload for the photo already sent.
		new PhotoPickResultHandler(view).onActivityResult(60234, 50000, picked);
		idleUntil("uploaded", () -> WeShopEvaluationView.getPicGroups(view).size() == 1);
		// a second photo picked: the submit waits for its upload
		SelectedPhoto second = new SelectedPhoto();
		second.imageId = "8";
		// Inserted before the add tile, which stays last.
		pics.add(1, second);
		new PhotoPickResultHandler(view).onActivityResult(60234, 50000, picked);
		a.findViewById(R.id.btnSubmit).performClick();
		assertEquals(a.getString(R.string.shopprompt6), ShadowToast.getTextOfLatestToast());
		idleUntil("both uploaded", () -> WeShopEvaluationView.getPicGroups(view).size() == 2);
		// the second photo unticked again: its upload stays in the list, and the submit goes on
		pics.remove(second);
		new PhotoPickResultHandler(view).onActivityResult(60234, 50000, picked);
		((EditText) a.findViewById(R.id.etContent)).setText("很满意");
		a.findViewById(R.id.btnSubmit).performClick();
		idleUntil("finished", () -> order(5001).optInt("Status") == 4);
		// The submitted text is saved as the order's evaluation.
		assertEquals("很满意", order(5001).getString("Evaluation"));
	}

	@Test
	public void finishedPageOpensMyOrders() {
		// the shop of 1001 takes cash on delivery
		BaseActivity buy = launched(item(230, "?ItemId=1001&SkuId=10011&BuyCount=1"));
		idleUntil("order page", () -> texts(buy).contains("纯棉衬衫") && texts(buy).contains("张三"));
		buy.findViewById(R.id.btnSubmit).performClick();
		// With cash on delivery the submit opens the finished page instead of the pay screen.
		Intent finished = started(buy);
		assertEquals(BaseActivity.class.getName(), finished.getComponent().getClassName());
		BaseActivity a = screen(finished);
		assertTrue(texts(a).contains(a.getString(R.string.shop_buyok)));
		a.findViewById(R.id.btnMyOrder).performClick();
		BaseActivity orders = next(a);
		row((ListView) orders.findViewById(R.id.lvOrders), "等待发货");
	}
}
