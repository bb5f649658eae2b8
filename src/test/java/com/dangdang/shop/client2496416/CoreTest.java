/*
 * Exercises the client core from the bottom up: JsonObjectReader parsing and its typed getters,
 * then HttpClient.request against routes registered on the local ShopServer, then downloads and
 * bitmap loading, then ImageCache drawing into an ImageView. The url helper builds every request
 * address from ServerConfig. The static hits counter is the only state a route handler shares with
 * its test. Tests that wait on background work poll with idleUntil from AppTest.
 */
package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import java.io.File;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import shopserver.ShopServer;
import unnamed.AppLog;
import unnamed.HttpClient;
import unnamed.ImageCache;
import unnamed.JsonArray;
import unnamed.JsonException;
import unnamed.JsonObjectReader;
import unnamed.StatusInfo;
import unnamed.ServerConfig;

/** The core the jobs rest on: JSON reader, HTTP client and its cache against the local server, images. */
public class CoreTest extends AppTest {
	private final Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Static because the route lambda increments it, and a lambda cannot assign a captured local;
	 * the test that reads it resets it to zero first.
	 */
	private static int hits;

	/**
	 * Joins ServerConfig's base URL, the path, a dot, ServerConfig.extension, a fixed a=1 query
	 * parameter and the common parameters. For example, /coretest/Counter becomes the base, then
	 * /coretest/Counter, a dot, the extension, ?a=1 and the common parameters.
	 */
	private String url(String path) {
		return ServerConfig.getBaseUrl(ctx, "") + path + "." + ServerConfig.extension + "?a=1" + ServerConfig.getCommonParams(ctx);
	}

	@Test
	public void readerGivesTheValuesTheParsersRead() throws Exception {
		// One object reaches every getter: an ID past the int range, real booleans, an escaped
		// title, a nested object, a number and a boolean given as strings, a double, a null and a
		// mixed array.
		JsonObjectReader ob = new JsonObjectReader("{\"TID\": 12345678901, \"OnlinePay\": true, \"Title\": \"订单\\n\\u4e00\","
				+ " \"StatusInfo\": {\"Success\": true, \"Message\": \"\"}, \"N\": \"7\", \"B\": \"false\", \"D\": 2.5, \"Nil\": null,"
				+ " \"A\": [{\"Type\": 202, \"SourceID\": 9}, null, 3]}");
		// 12345678901 exceeds Integer.MAX_VALUE, so only getLong can return it intact.
		assertEquals(12345678901L, ob.getLong("TID"));
		assertTrue(ob.getBoolean("OnlinePay"));
		assertEquals("订单\n一", ob.getString("Title"));
		// A quoted number converts through getInt, and below, a quoted boolean converts through
		// getBoolean.
		assertEquals(7, ob.getInt("N"));
		assertFalse(ob.getBoolean("B"));
		// A number asked for as a string comes back in its text form, 2.5 as "2.5".
		assertEquals("2.5", ob.getString("D"));
		// A key whose value is null counts as absent, the same as a key that never appears.
		assertFalse(ob.has("Nil"));
		assertFalse(ob.has("Missing"));
		JsonArray a = ob.getJsonArray("A");
		assertEquals(3, a.values.size());
		assertEquals(202, a.getJsonObject(0).getInt("Type"));
		// A null array entry stays in values as null rather than being dropped, so later indexes
		// keep their positions.
		assertNull(a.values.get(1));

		// Round trip: the text from toString must parse again and keep the escaped title and the
		// array's text.
		JsonObjectReader again = new JsonObjectReader(ob.toString());
		assertEquals("订单\n一", again.getString("Title"));
		assertEquals(ob.getJsonArray("A").toString(), again.getJsonArray("A").toString());
	}

	@Test
	public void readerThrowsOnBadTextAndWrongTypes() throws Exception {
		// Empty text, a top-level array, a missing colon, an unterminated string, an unclosed
		// object and markup must each make the constructor throw JsonException.
		for (String bad : new String[] { "", "[1]", "{\"a\" 1}", "{\"a\": \"x}", "{\"a\": 1", "<html>" }) {
			try {
				new JsonObjectReader(bad);
				fail("parsed " + bad);
			} catch (JsonException expected) {
			}
		}
		JsonObjectReader ob = new JsonObjectReader("{\"s\": \"abc\", \"o\": {}, \"n\": 1}");
		// Each pair is a getter and a key whose value has the wrong type for it; the last uses a
		// key that is absent, and unlike has, getString throws for it.
		String[][] calls = { { "int", "s" }, { "object", "s" }, { "array", "o" }, { "bool", "s" }, { "string", "x" } };
		for (String[] c : calls) {
			try {
				if (c[0].equals("int")) {
					ob.getInt(c[1]);
				} else if (c[0].equals("object")) {
					ob.getJsonObject(c[1]);
				} else if (c[0].equals("array")) {
					ob.getJsonArray(c[1]);
				} else if (c[0].equals("bool")) {
					ob.getBoolean(c[1]);
				} else {
					ob.getString(c[1]);
				}
				fail(c[0] + " " + c[1]);
			} catch (JsonException expected) {
			}
		}
	}

	@Test
	public void requestUsesTheCacheOnlyWhenAsked() throws Exception {
		hits = 0;
		ShopServer.route("/coretest/Counter", q -> new JSONObject().put("Hits", ++hits).put("User", String.valueOf(q.user())));
		String url = url("/coretest/Counter");
		// Trace: the first call with 60 and true fetches, so Hits is 1; the repeat is answered
		// from the cache and stays 1; 0 forces a fetch and gives 2; false with 60 also fetches and
		// gives 3.
		assertEquals(1, HttpClient.request(ctx, url, 60, true, false).getInt("Hits"));
		assertEquals(1, HttpClient.request(ctx, url, 60, true, false).getInt("Hits"));
		assertEquals(2, HttpClient.request(ctx, url, 0, true, false).getInt("Hits"));
		assertEquals(3, HttpClient.request(ctx, url, 60, false, false).getInt("Hits"));
		// The client's response carries a StatusInfo object, whose Success is true for this route.
		assertTrue(HttpClient.request(ctx, url, 0, true, false).getJsonObject("StatusInfo").getBoolean("Success"));
	}

	@Test
	public void errorsReachTheCaller() throws Exception {
		ShopServer.route("/coretest/Fail", q -> ShopServer.fail("数量不对"));
		// An application failure arrives as a normal response whose StatusInfo has Success false
		// and the route's message, not as an exception.
		StatusInfo failed = new StatusInfo(HttpClient.request(ctx, url("/coretest/Fail"), 0, true, false).getJsonObject("StatusInfo"));
		assertFalse(failed.success);
		assertEquals("数量不对", failed.message);
		try {
			// An unknown route answers HTTP 404, which surfaces as an IOException whose message
			// contains the status code.
			HttpClient.request(ctx, url("/coretest/NoSuchPage"), 0, true, false);
			fail("no error for a missing page");
		} catch (java.io.IOException expected) {
			assertTrue(expected.getMessage(), expected.getMessage().contains("404"));
		}
		try {
			// Nothing listens on loopback port 1, so the connection is refused and request throws
			// IOException.
			HttpClient.request(ctx, "http://127.0.0.1:1/x.aspx", 0, true, false);
			fail("no error for a refused connection");
		} catch (java.io.IOException expected) {
		}
	}

	@Test
	public void savedImageComesFromTheFixedHostAndAMissingImageFails() throws Exception {
		File f = new File(ctx.getCacheDir(), "saved.png");
		// download returns the target path it was given and writes the image that the local server
		// serves under the name core.
		assertEquals(f.getPath(), HttpClient.download(ctx, "http://img.builder.example/utility/ImageShow.ashx?ShowOrg=1&U="
				+ ShopServer.imageUrl("core"), f.getPath()));
		assertTrue(f.length() > 0);
		try {
			// An error page is not a bitmap, so loadBitmap must throw.
			HttpClient.loadBitmap(ctx, url("/coretest/NoSuchPage"));
			fail("no error for a missing image");
		} catch (Exception expected) {
		}
	}

	@Test
	public void imageCacheShowsThePlaceholderThenTheImage() {
		ImageView view = new ImageView(ctx);
		Bitmap placeholder = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
		// The width 40 goes both into the image URL and into loadImage.
		new ImageCache(ctx).loadImage(ctx, AppLog.buildImageUrl(ctx, ShopServer.imageUrl("core"), 40, 0), view, placeholder, 40, 0, null, 0);
		// The placeholder is set synchronously, before the image has loaded.
		assertSame(placeholder, ((BitmapDrawable) view.getDrawable()).getBitmap());
		idleUntil("the image", () -> ((BitmapDrawable) view.getDrawable()).getBitmap() != placeholder);
		// The image that replaces the placeholder has the requested width of 40.
		assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
	}
}
