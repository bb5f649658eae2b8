package com.dangdang.shop.client2496416;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import shopserver.ShopServer;

/** Base of the job tests: the local shop server, fresh state, and waiting for the app's threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startServer() {
		useLocalServer();
		ShopServer.reset();
	}

	/** Starts the local server once and sends the two fixed hosts of the code to it through the proxy setting. */
	public static void useLocalServer() {
		ShopServer.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(ShopServer.PORT));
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
		collect(root, v -> v instanceof TextView && v.isShown(), out, null);
		return out;
	}

	public static List<View> views(View root, Predicate<View> test) {
		List<View> out = new ArrayList<>();
		collect(root, test, null, out);
		return out;
	}

	public static List<String> texts(Activity a) {
		return texts(a.getWindow().getDecorView());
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

	private static void collect(View v, Predicate<View> test, List<String> texts, List<View> views) {
		if (test.test(v)) {
			if (texts != null) {
				texts.add(((TextView) v).getText().toString());
			} else {
				views.add(v);
			}
		}
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				collect(g.getChildAt(i), test, texts, views);
			}
		}
	}
}
