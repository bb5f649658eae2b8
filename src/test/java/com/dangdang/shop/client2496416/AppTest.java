package com.dangdang.shop.client2496416;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.nd.analytics.NdAnalytics;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.LoginResult;
import unnamed.ServerConfig;

/** Base of the job tests: the local shop server, fresh state, waiting for the app's threads, and the steps a user takes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startServer() throws Exception {
		// the local server, once; the two fixed hosts of the code reach it through the proxy setting
		ShopServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(ShopServer.PORT));
		ShopServer.reset();
		// static state of the app and its stand-ins lives on from test to test in the same class loader
		ServerConfig.loginStr = "";
		MyApplication.shopLoggedIn = false;
		WXAPIFactory.sent.clear();
		NdAnalytics.calls.clear();
		MyApplication.appId = null;
		main.registered = false;
		Field latch = main.class.getDeclaredField("latch");
		latch.setAccessible(true);
		latch.set(null, new CountDownLatch(1));
	}

	/**
	 * Work that a test's screens started goes on after it (pictures still loading, the code button's minute of countdown,
	 * the galleries' auto-slides) and posts to the main looper: a post that lands while Robolectric sets up the next test
	 * laid out an old screen there. The screens' windows go with the test, so such a post lays out nothing.
	 */
	@After
	public void closeWindows() {
		WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
		for (String name : windows.getViewRootNames()) {
			windows.removeView(windows.getRootView(name), true);
		}
	}

	/** Runs the main looper until the condition holds, letting worker threads run; fails after 20 s. */
	public static void idleUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** The texts of the shown TextViews under a view. */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<>();
		for (View v : views(root, v -> v instanceof TextView && v.isShown())) {
			out.add(((TextView) v).getText().toString());
		}
		return out;
	}

	/** The views under a view (itself included) that pass the test. */
	public static List<View> views(View root, Predicate<View> test) {
		List<View> out = new ArrayList<>();
		if (test.test(root)) {
			out.add(root);
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			out.addAll(views(((ViewGroup) root).getChildAt(i), test));
		}
		return out;
	}

	public static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
	}

	/** The server's answer to a passport login. */
	public static LoginResult login(String user, String pwd) throws Exception {
		return new LoginResult(HttpClient.request(RuntimeEnvironment.getApplication(), ServerConfig.getBaseUrl(RuntimeEnvironment.getApplication(), "")
				+ "/passport/UserLogin." + ServerConfig.extension + "?u=" + URLEncoder.encode(user, "UTF-8") + "&p=" + pwd
				+ ServerConfig.getCommonParams(RuntimeEnvironment.getApplication()), 0, false, true));
	}

	/** The addresses the app asks for while the step runs: each connection asks the JVM's proxy selector with its address. */
	public static List<String> requestsDuring(Runnable step) {
		List<String> seen = new CopyOnWriteArrayList<String>();
		ProxySelector jdk = ProxySelector.getDefault();
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				seen.add(uri.toString());
				return jdk.select(uri);
			}

			@Override
			public void connectFailed(URI uri, SocketAddress address, IOException e) {
				jdk.connectFailed(uri, address, e);
			}
		});
		try {
			step.run();
		} finally {
			ProxySelector.setDefault(jdk);
		}
		return seen;
	}

	/** Logged in as "test", stored as the app stores a login. */
	public static void loggedIn() throws Exception {
		ServerConfig.loginStr = login("test", "123456").loginStr;
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", ServerConfig.loginStr)
				.putString("username", "test").commit();
	}

	public static ActionItem item(int type, String param) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		return item;
	}

	public static <T extends Activity> T open(Class<T> c) {
		return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtra("isExtends", true)).setup().get();
	}

	public static BaseActivity screen(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	public static BaseActivity screen(ActionItem item) {
		return screen(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item));
	}

	/** The screen an action opens through the launcher (its task loads the data first). */
	public static BaseActivity launched(ActionItem item) {
		BaseActivity host = screen(item(0, ""));
		ActionLauncher.launch(host, item, null);
		return next(host);
	}

	/** The intent of the next screen the activity starts. */
	public static Intent started(Activity a) {
		idleUntil("a started screen", () -> shadowOf(a).peekNextStartedActivity() != null);
		return shadowOf(a).getNextStartedActivity();
	}

	/** The next BaseActivity screen the activity starts, started. */
	public static BaseActivity next(Activity from) {
		return screen(started(from));
	}

	/** The first view of the type on the activity's screen, once it is there. */
	public static <T extends View> T shown(Activity a, Class<T> type) {
		idleUntil(type.getSimpleName(), () -> !views(a.getWindow().getDecorView(), type::isInstance).isEmpty());
		return type.cast(views(a.getWindow().getDecorView(), type::isInstance).get(0));
	}

	/** Waits until the dialog on screen shows the text (a dialog left by async work of an earlier test doesn't count). */
	public static void dialogShows(String text) {
		idleUntil("a dialog with " + text, () -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d.isShowing() && String.join("|", texts(d.getWindow().getDecorView())).contains(text);
		});
	}

	/** Presses a button of the dialog on screen and runs what it posts. */
	public static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** The shown row of a list that holds the text, once it is there. */
	public static View row(ListView list, String text) {
		View[] found = new View[1];
		idleUntil("row " + text, () -> {
			for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
				found[0] = texts(list.getChildAt(i)).contains(text) ? list.getChildAt(i) : null;
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Clicks the first shown view whose text is the given one. */
	public static void clickText(Activity a, String text) {
		List<View> found = views(a.getWindow().getDecorView(), v -> v instanceof TextView && v.isShown()
				&& text.equals(((TextView) v).getText().toString()));
		if (found.isEmpty()) {
			fail("no \"" + text + "\" on screen: " + texts(a));
		}
		View v = found.get(0);
		while (!v.isClickable() && v.getParent() instanceof View) {
			v = (View) v.getParent();
		}
		v.performClick();
	}
}
