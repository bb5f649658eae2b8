/*
 * Opens content screens as the app does, by launching an ActionItem from a host screen, and checks
 * what the local shop server's data produces on them: rows and paging, drill-down, label filters,
 * search, the map, shake, article, commodity, weibo and person pages, and the picture viewer.
 * launched, shown, started and next from AppTest run the main looper until the awaited view or
 * started intent appears, so the assertions after them see finished background loads. The item's
 * style picks the view class, as each test's shown call pairs them: style 5 gives CListView, 1 a
 * grid, 2 a gallery, 3 image-text, 4 a full list, 10 a map, 11 shake.
 */
package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import com.dangdang.shop.client2496416.view.CListFullView;
import com.dangdang.shop.client2496416.view.CListGalleryView;
import com.dangdang.shop.client2496416.view.CListGridImgTxtView;
import com.dangdang.shop.client2496416.view.CListGridView;
import com.dangdang.shop.client2496416.view.CListMapView;
import com.dangdang.shop.client2496416.view.CListView;
import com.dangdang.shop.client2496416.view.CShakeView;
import com.dangdang.shop.client2496416.view.CommodityDetailPageView;
import com.dangdang.shop.client2496416.view.ContentShowView;
import com.dangdang.shop.client2496416.view.PersonDetailPageView;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;
import java.io.File;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentItem;
import unnamed.FullViewScrollListener;
import unnamed.JsonObjectReader;
import unnamed.ListScrollLoadListener;
import unnamed.ServerConfig;

/** Content lists, search, labels, map, shake, article / commodity / weibo / person pages, pictures. */
public class ContentTest extends AppTest {

	/**
	 * Type 1 items open lists and type 2 items open detail pages in these tests; sourceId and
	 * param select the server's data.
	 */
	static ActionItem action(int type, int style, int actionId, String sourceId, String param) {
		ActionItem item = item(type, param);
		item.style = style;
		item.actionId = actionId;
		item.sourceId = sourceId;
		return item;
	}

	/** The texts of row i of an adapter (rows are built detached, so all TextViews count). */
	static String row(Adapter adapter, int i) {
		StringBuilder out = new StringBuilder();
		// Every TextView's text is followed by '|', so a contains check matches within this one
		// row.
		for (View v : views(adapter.getView(i, null, null), v -> v instanceof TextView)) {
			out.append(((TextView) v).getText()).append('|');
		}
		return out.toString();
	}

	@Test
	public void listShowsRowsAndLoadsTheNextPageAtTheEnd() {
		// Source 11 yields a first page of 4 rows.
		CListView v = shown(launched(action(1, 5, 1, "11", "")), CListView.class);
		Adapter rows = CListView.getListView(v).getAdapter();
		assertEquals(4, rows.getCount());
		assertTrue(row(rows, 0).contains("纯棉衬衫"));
		// First visible 1 plus 3 visible equals the total of 4, so the end is reached and the next
		// page is requested, giving 5 rows.
		new ListScrollLoadListener(v).onScroll(1, 3, 4);
		idleUntil("page 2", () -> CListView.getListView(v).getAdapter().getCount() == 5);
		assertTrue(row(CListView.getListView(v).getAdapter(), 4).contains("羊毛衫"));
		// a person's posts are plain rows: a row reused from a one-action row offers the list of its two actions
		Adapter posts = CListView.getListView(shown(launched(action(1, 5, 2, "0", "Author=user23")), CListView.class)).getAdapter();
		((ContentItem) posts.getItem(0)).actionItems.add(action(1, 5, 1, "21", ""));
		View reused = posts.getView(0, null, null);
		((ContentItem) posts.getItem(0)).actionItems.add(action(1, 5, 1, "22", ""));
		// The button is read from the rebound reused view, so state left from the one-action bind
		// would fail this check.
		assertEquals(">>", ((Button) posts.getView(0, reused, null).findViewById(R.id.actionbtn)).getText().toString());
	}

	@Test
	public void gridGalleryImageTextAndFullListStyles() {
		CListGridView grid = shown(launched(action(1, 1, 1, "1", "")), CListGridView.class);
		// The grid shows 2 entries; clicking the first cell drills down and replaces its content
		// with 4 items.
		assertEquals(2, CListGridView.getListItems(grid).size());
		CListGridView.getGridView(grid).getAdapter().getView(0, null, null).performClick();
		idleUntil("drilled grid", () -> CListGridView.getContentItems(grid).size() == 4);

		// 数码画廊: its catalogue, then a catalogue row's goods, two pages of them
		CListGalleryView gallery = shown(launched(action(1, 2, 1, "2", "")), CListGalleryView.class);
		AdapterView<?> g = CListGalleryView.getGallery(gallery);
		assertEquals(2, g.getAdapter().getCount());
		// Clicking catalogue row 1 replaces the gallery's content with that row's 4 goods.
		g.getAdapter().getView(1, null, g).performClick();
		idleUntil("goods of 配件", () -> g.getAdapter().getCount() == 4);
		// Selecting position 3, the last of 4, requests the second page, giving 5 content items.
		g.getOnItemSelectedListener().onItemSelected(g, null, 3, 3);
		idleUntil("gallery page 2", () -> CListGalleryView.getContentItems(gallery).size() == 5);

		CListGridImgTxtView imgTxt = shown(launched(action(1, 3, 1, "31", "")), CListGridImgTxtView.class);
		assertEquals(4, CListGridImgTxtView.getGridView(imgTxt).getAdapter().getCount());

		CListFullView full = shown(launched(action(1, 4, 1, "12", "")), CListFullView.class);
		assertTrue(row(CListFullView.getListView(full).getAdapter(), 0).contains("碎花连衣裙"));
		// Same arithmetic as the plain list: 1 + 3 reaches the total of 4, so page 2 brings the
		// count to 5.
		new FullViewScrollListener(full).onScroll(1, 3, 4);
		idleUntil("full list page 2", () -> CListFullView.getListView(full).getAdapter().getCount() == 5);
	}

	@Test
	public void rowOpensItsDefaultAction() {
		BaseActivity a = launched(action(1, 4, 2, "0", "Author=user23"));
		CListFullView full = shown(a, CListFullView.class);
		CListFullView.getListView(full).getAdapter().getView(0, null, null).performClick();
		Intent page = started(a);
		assertNotNull(page.getSerializableExtra("HtmlPageInfo"));
		// The clicked row opens an HTML page whose action carries style 301, the style the person
		// page test launches.
		assertEquals(301, ((ActionItem) page.getSerializableExtra("ActionItem")).style);
	}

	@Test
	public void catalogueRowReloadsTheListForItsChildren() {
		// Source "0" gives the top catalogue; clicking a row reloads the same list in place with
		// its 2 children.
		CListView v = shown(launched(action(1, 5, 1, "0", "")), CListView.class);
		assertTrue(row(CListView.getListView(v).getAdapter(), 0).contains("服装"));
		CListView.getListView(v).getAdapter().getView(0, null, null).performClick();
		idleUntil("children", () -> row(CListView.getListView(v).getAdapter(), 0).contains("男装"));
		assertEquals(2, CListView.getListView(v).getAdapter().getCount());
	}

	@Test
	public void labelFiltersTheList() {
		BaseActivity a = launched(action(1, 5, 1, "11", ""));
		CListView v = shown(a, CListView.class);
		AdapterView<?> labels = a.findViewById(R.id.labelstrip);
		// The label cell at index 1 is taken, and its first TextView is what gets clicked.
		View label = views(labels.getAdapter().getView(1, null, labels), t -> t instanceof TextView).get(0);
		assertEquals("新品", ((TextView) label).getText().toString());
		label.performClick();
		// The label narrows the list to 2 rows.
		idleUntil("filtered", () -> CListView.getListView(v).getAdapter().getCount() == 2);
		assertTrue(row(CListView.getListView(v).getAdapter(), 0).contains("休闲T恤"));
	}

	@Test
	public void searchShowsResultsOrTheServersMessage() throws Exception {
		String url = "{\"Title\":\"搜索\",\"Type\":1,\"Style\":4,\"ActionID\":1,\"SourceID\":\"0\",\"ActionParam\":\"Keyword={zhuiword}\"}";
		// The placeholder is replaced by a percent-encoded keyword that the server matches.
		ActionItem found = new ActionItem(new JsonObjectReader(url.replace("{zhuiword}", "%E6%89%8B%E6%9C%BA")));
		CListFullView full = shown(launched(found), CListFullView.class);
		assertTrue(row(CListFullView.getListView(full).getAdapter(), 0).contains("手机"));

		// Launched from a host directly rather than through launched, because no list screen is
		// expected for the unmatched keyword zzz.
		BaseActivity host = screen(item(0, ""));
		ActionLauncher.launch(host, new ActionItem(new JsonObjectReader(url.replace("{zhuiword}", "zzz"))), null);
		dialogShows("没有找到");
	}

	@Test
	public void mapShowsMarkersAndOpensThePlaceCard() {
		CListMapView map = shown(launched(action(1, 10, 2, "0", "")), CListMapView.class);
		// Markers arrive after the data loads, so the overlay is awaited before counting its 4
		// items.
		idleUntil("markers", () -> CListMapView.getMarkerOverlay(map) != null);
		assertEquals(4, CListMapView.getOverlayItems(map).size());
		// The first tap shows the pop view with the marker's title; the second tap on the same
		// marker opens the card screen.
		CListMapView.getMarkerOverlay(map).tap(0);
		assertEquals("店铺公告 1", ((TextView) CListMapView.getPopView().findViewById(R.id.title)).getText().toString());
		CListMapView.getMarkerOverlay(map).tap(0);
		Intent card = started(CListMapView.getActivity(map));
		// The card screen built from that intent must show the same title.
		MapCardActivity c = Robolectric.buildActivity(MapCardActivity.class, card).setup().get();
		assertEquals("店铺公告 1", c.titleView.getText().toString());
	}

	@Test
	public void shakeShowsAProductCard() {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added before the shake screen opens; the event below goes to every
		// listener registered on it.
		shadowOf(sm).addSensor(accelerometer);
		BaseActivity a = launched(action(1, 11, 1, "0", ""));
		CShakeView v = shown(a, CShakeView.class);
		// A reading of 30 on each axis, sent as one event, is the shake this test relies on.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 30, 30, 30 }).build());
		idleUntil("card", () -> CShakeView.getResultPanel(v).isShown());
		assertEquals("纯棉衬衫", CShakeView.getProductName(v).getText().toString());
		CShakeView.getProductCard(v).performClick();
		assertNotNull(started(a));
	}

	@Test
	public void articlePageToolbarAndOptions() {
		BaseActivity a = launched(action(2, 0, 3, "1", "ID=1"));
		ContentShowView v = shown(a, ContentShowView.class);
		assertTrue(v.webcontent.toString().contains("第1条内容的正文"));
		RoboMenu menu = new RoboMenu(a);
		v.fillMenu(menu);
		// The article page's menu holds 6 items; item 0 switches night mode and the page is
		// regenerated with a black background colour.
		assertEquals(6, menu.size());
		((RoboMenuItem) menu.getItem(0)).click();
		idleUntil("night mode page", () -> v.getHtml().contains("#000000") && v.webcontent.toString().contains("第1条"));
		// 在浏览器中打开: the generated page has no address, a followed link's page has one
		((RoboMenuItem) menu.getItem(4)).click();
		// Item 4 starts nothing while the page is the generated one, which has no address.
		assertNull(shadowOf(a).getNextStartedActivity());
		String link = ServerConfig.getBaseUrl(a, "") + "/news/1.html";
		// Following a link is simulated through the WebViewClient so the page records the link's
		// address, which item 4 then opens.
		shadowOf(v.webView).getWebViewClient().shouldOverrideUrlLoading(v.webView, link);
		shadowOf(v.webView).getWebViewClient().doUpdateVisitedHistory(v.webView, link, false);
		((RoboMenuItem) menu.getItem(4)).click();
		assertEquals(link, started(a).getDataString());
		a.findViewById(R.id.share).performClick();
		assertEquals(ShareActivity.class.getName(), started(a).getComponent().getClassName());
	}

	@Test
	public void commodityPageAndRelatedGoods() {
		// Commodity 1001 loads its title in the background, so the title is awaited.
		BaseActivity a = launched(action(2, 2, 1, "1001", "ID=1001"));
		CommodityDetailPageView v = shown(a, CommodityDetailPageView.class);
		idleUntil("title", () -> CommodityDetailPageView.getTitleText(v).getText().toString().equals("纯棉衬衫"));
		assertEquals("立即购买", CommodityDetailPageView.getBuyButtonText(v).getText().toString());
		// Clicking the first related row opens another commodity page with its own title.
		CommodityDetailPageView.getRelatedListView(v).getAdapter().getView(0, null, null).performClick();
		CommodityDetailPageView other = shown(next(a), CommodityDetailPageView.class);
		idleUntil("related page", () -> CommodityDetailPageView.getTitleText(other).getText().toString().equals("休闲T恤"));
	}

	@Test
	public void weiboPostCommentsForwardsAndMorePages() {
		BaseActivity a = launched(action(2, 3, 3, "16", "ID=16"));
		WeiboDetailPageView v = shown(a, WeiboDetailPageView.class);
		// The comment list appears once its adapter is set; it starts with 6 rows.
		idleUntil("comments", () -> v.listView.getAdapter() != null);
		assertEquals("seller", WeiboDetailPageView.nameViewOf(v).getText().toString());
		assertTrue(WeiboDetailPageView.commentTabOf(v).getText().toString().contains("12"));
		assertEquals(6, v.listView.getAdapter().getCount());
		// Clicking row 5, the last, loads more comments, bringing the list to 11 rows.
		v.listView.getAdapter().getView(5, null, null).performClick();
		idleUntil("comments page 2", () -> v.listView.getAdapter().getCount() == 11);
		WeiboDetailPageView.forwardTabOf(v).performClick();
		// Advances the main looper's clock by 600 ms so work posted with a delay runs before list
		// mode 2 is awaited.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		idleUntil("forwards", () -> WeiboDetailPageView.listModeOf(v) == 2);
		assertEquals(6, v.listView.getAdapter().getCount());
		// The post's picture opens the image dialog screen.
		WeiboDetailPageView.imageViewOf(v).performClick();
		assertEquals(ImageViewDialogActivity.class.getName(), started(a).getComponent().getClassName());
		// post 17 forwards post 16: the forwarded block with its text and picture
		BaseActivity b = launched(action(2, 3, 3, "17", "ID=17"));
		WeiboDetailPageView f = shown(b, WeiboDetailPageView.class);
		idleUntil("forwarded post", () -> WeiboDetailPageView.forwardedNameViewOf(f).isShown());
		assertTrue(WeiboDetailPageView.forwardedContentViewOf(f).getText().toString().contains("第16条内容的摘要"));
		WeiboDetailPageView.forwardedImageViewOf(f).performClick();
		assertEquals(ImageViewDialogActivity.class.getName(), started(b).getComponent().getClassName());
	}

	@Test
	public void personPageProfileAndFollow() {
		// Person 23's profile loads in the background, so the name is awaited before the counts
		// and post list are checked.
		BaseActivity a = launched(action(2, 301, 3, "23", "ID=23"));
		PersonDetailPageView v = shown(a, PersonDetailPageView.class);
		idleUntil("profile", () -> PersonDetailPageView.getNameView(v).getText().toString().equals("user23"));
		assertEquals("1", PersonDetailPageView.getFirstStatCountView(v).getText().toString());
		assertEquals(1, PersonDetailPageView.getWeiboListView(v).getAdapter().getCount());
		// The more link and the follow button each open a full list screen; the second one's first
		// row is post 23's summary.
		clickText(a, "查看更多");
		shown(next(a), CListFullView.class);
		PersonDetailPageView.getFollowButton(v).performClick();
		CListFullView posts = shown(next(a), CListFullView.class);
		assertTrue(row(CListFullView.getListView(posts).getAdapter(), 0).contains("第23条内容的摘要"));
	}

	@Test
	public void pictureDialogThenViewerWithSave() {
		String url = shopserver.ShopServer.imageUrl("art16");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewDialogActivity.class).putExtra("SourceID", url);
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
		// Clicking the dialog's picture starts the viewer with the same SourceID.
		dialog.findViewById(R.id.dialogimage).performClick();
		Intent viewer = started(dialog);
		assertEquals(url, viewer.getStringExtra("SourceID"));
		ImageViewerActivity v = Robolectric.buildActivity(ImageViewerActivity.class, viewer).setup().get();
		assertEquals(url, ImageViewerActivity.getImageUrl(v));
		AdapterView<?> menu = v.findViewById(R.id.imagemenubar);
		// The viewer's menu bar has 2 entries; entry 1 saves the picture.
		assertEquals(2, menu.getAdapter().getCount());
		// with no storage mounted it says so; with storage the picture lands in the download folder
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		menu.getAdapter().getView(1, null, null).performClick();
		// With storage removed, saving only shows the errorstring8 toast.
		assertEquals(v.getString(R.string.errorstring8), ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		menu.getAdapter().getView(1, null, null).performClick();
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "art16.png");
		// Saving runs in the background, so the file is awaited until it has content.
		idleUntil("the saved picture", () -> saved.length() > 0);
	}
}
