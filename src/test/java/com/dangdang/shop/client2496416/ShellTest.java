package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.dangdang.shop.client2496416.component.ModulePageLayout;
import com.dangdang.shop.client2496416.view.ActionView;
import com.dangdang.shop.client2496416.view.ModulePageView;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import shopserver.ShopServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/** Jobs A1-A14: start, home, dispatch, module pages, forms, errors. */
public class ShellTest extends AppTest {

	/** Starts main with a stored login and waits for the home page. */
	static main home() throws Exception {
		AccountsTest.loggedIn();
		main m = Robolectric.buildActivity(main.class).setup().get();
		idleUntil("home page", () -> m.findViewById(R.id.catall).getVisibility() == View.VISIBLE
				&& ((ModulePageLayout) m.findViewById(R.id.modulelayout)).getChildCount() > 0);
		return m;
	}

	/** The BaseActivity the activity asked to start, started. */
	static BaseActivity next(Activity a) {
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	static BaseActivity launch(Activity a, String json) throws Exception {
		ActionLauncher.launch(a, new ActionItem(new unnamed.JsonObjectReader(json)), null);
		idleUntil("screen started", () -> shadowOf(a).peekNextStartedActivity() != null);
		return next(a);
	}

	@Test
	public void startShowsHomeWithNavBar() throws Exception {
		main m = home();
		assertEquals(View.GONE, m.findViewById(R.id.splash).getVisibility());
		assertTrue(texts(m).contains("专题"));
		// four nav items and the options cell
		assertEquals(5, ((GridView) m.findViewById(R.id.footerList)).getAdapter().getCount());
		assertTrue(texts(m).contains("新品上架，全场包邮"));
	}

	@Test
	public void firstRunAsksHowToLogIn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().clear().commit();
		Robolectric.buildActivity(main.class).setup();
		idleUntil("first-run dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void homeEntryOpensItsScreen() throws Exception {
		main m = home();
		clickText(m, "专题");
		idleUntil("module page", () -> shadowOf(m).peekNextStartedActivity() != null);
		BaseActivity page = next(m);
		idleUntil("modules", () -> texts(page).contains("关于我们"));
		assertTrue(texts(page).contains("牛肉干"));
	}

	@Test
	public void backAsksBeforeExit() throws Exception {
		main m = home();
		m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idleUntil("main closed", m::isFinishing);
	}

	@Test
	public void updateNoticeShowsAtStart() throws Exception {
		ShopServer.seed().getJSONObject("Home").put("Update", new JSONObject().put("Url", "http://127.0.0.1:8642/download/shop.apk")
				.put("Message", "新版本可以下载了").put("NotifyID", "7").put("CheckDate", "2026-12-01"));
		home();
		idleUntil("update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
	}

	@Test
	public void formIsFilledAndSent() throws Exception {
		main m = home();
		BaseActivity form = launch(m, "{\"Title\":\"意见反馈\",\"Type\":3,\"ActionID\":700,\"SourceID\":\"3\"}");
		idleUntil("form", () -> texts(form).contains("提交"));
		ActionView view = (ActionView) form.mainView.getChildAt(0);
		EditText subject = (EditText) ActionView.getFieldHolders(view).get(0).view;
		EditText content = (EditText) ActionView.getFieldHolders(view).get(1).view;
		subject.setText("配送");
		content.setText("送货很快");
		clickText(form, "提交");
		idleUntil("feedback stored", () -> ShopServer.seed().has("Feedback"));
		assertEquals("送货很快", ShopServer.seed().getJSONArray("Feedback").getJSONObject(0).getString("Content"));
	}

	@Test
	public void missingModuleShowsTheServersMessage() throws Exception {
		main m = home();
		ActionLauncher.launch(m, new ActionItem(new unnamed.JsonObjectReader("{\"Title\":\"x\",\"ModuleID\":99}")), null);
		idleUntil("error dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "页面不存在".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}
}
