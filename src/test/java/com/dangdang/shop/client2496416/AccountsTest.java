/*
 * Drives registration, login and logout, account changes, the settings list and notice settings
 * against the local shop server, using the AppTest helpers to open screens, type, press dialog
 * buttons and wait on the main looper. Login state is checked in two places that must agree: the
 * static ServerConfig.loginStr and the "login" preferences. requestsDuring records every address
 * the app requests while a step runs, which lets the tests require that no password appears in
 * plain form in any of them.
 */
package com.dangdang.shop.client2496416;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.ListView;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.ServerConfig;

/** Register, log in and out, manage account, settings list, notice settings, update, about. */
public class AccountsTest extends AppTest {

	/**
	 * The app's "login" preferences, where loginstr, username and password are read back.
	 */
	static SharedPreferences stored() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	/**
	 * Clicks the row both as a view and as a list item, so a handler set on either the row or the
	 * ListView runs; row waits until the labelled row is laid out.
	 */
	static void clickRow(ListView list, String label) {
		View r = row(list, label);
		r.performClick();
		// Passes the child index as position and id, which equals the adapter position only while
		// the list shows from its first row.
		list.performItemClick(r, list.indexOfChild(r), list.indexOfChild(r));
	}

	@Test
	public void registerStoresTheLoginAndATakenNameIsRefused() {
		RegActivity a = open(RegActivity.class);
		type(a, R.id.username, "newuser");
		type(a, R.id.password, "pw1");
		List<String> sent = requestsDuring(() -> {
			a.findViewById(R.id.reg).performClick();
			idleUntil("registered", a::isFinishing);
		});
		assertFalse("password in " + sent, sent.toString().contains("pw1"));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The stored login must be the same value registration put in ServerConfig.loginStr, and
		// that value must be non-empty.
		assertEquals(ServerConfig.loginStr, stored().getString("loginstr", ""));
		assertTrue(ServerConfig.loginStr.length() > 0);

		// A second registration with the same name must be refused, and the refusal must appear in
		// a dialog.
		RegActivity b = open(RegActivity.class);
		type(b, R.id.username, "newuser");
		type(b, R.id.password, "pw2");
		b.findViewById(R.id.reg).performClick();
		dialogShows("用户名已存在");
	}

	@Test
	public void autoRegisterFromUserInfoStoresALogin() {
		UserInfoActivity a = open(UserInfoActivity.class);
		// Logging out while not logged in brings up a dialog; its neutral button label is checked,
		// then the negative button starts the automatic registration.
		a.findViewById(R.id.userlogout).performClick();
		assertEquals("注册", ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		press(AlertDialog.BUTTON_NEGATIVE);
		// The login is stored by background work, so the test waits for it instead of reading at
		// once.
		idleUntil("auto login", () -> stored().getString("loginstr", "").length() > 0);
		assertTrue(stored().getString("password", "").length() > 0);
		// the new name and password show on the account screen, still open
		assertTrue(!a.isFinishing() && ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void loginAndLogout() throws Exception {
		// A wrong password must give the refusal toast before the right one is tried on a fresh
		// screen.
		LoginActivity bad = open(LoginActivity.class);
		type(bad, R.id.username, "test");
		type(bad, R.id.password, "wrong");
		bad.findViewById(R.id.login).performClick();
		idleUntil("refusal", () -> ShadowToast.showedToast("用户名或密码错误"));

		LoginActivity a = open(LoginActivity.class);
		type(a, R.id.username, "test");
		type(a, R.id.password, "123456");
		List<String> sent = requestsDuring(() -> {
			a.findViewById(R.id.login).performClick();
			idleUntil("logged in", a::isFinishing);
		});
		assertFalse("password in " + sent, sent.toString().contains("123456"));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// Compares with a direct server login, so the stored value must be what the server issues
		// for this account.
		assertEquals(login("test", "123456").loginStr, stored().getString("loginstr", ""));

		UserInfoActivity u = open(UserInfoActivity.class);
		assertTrue(texts(u).toString().contains("test"));
		u.findViewById(R.id.userlogout).performClick();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_FIRST_USER, shadowOf(u).getResultCode());
		// The "x" default proves the key is still written, holding an empty string, rather than
		// removed.
		assertEquals("", stored().getString("loginstr", "x"));
		assertEquals("", ServerConfig.loginStr);
	}

	@Test
	public void manageAccountChangesPasswordAndName() throws Exception {
		loggedIn();
		ManageAccountActivity m = open(ManageAccountActivity.class);
		clickRow(m.optionList, m.getString(R.string.changepassword));
		// getNextStartedActivity takes the intent off the queue, so the second check sees only the
		// second row's start.
		assertEquals(ChangePasswordActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		clickRow(m.optionList, m.getString(R.string.changeaccount));
		assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());

		ChangePasswordActivity p = open(ChangePasswordActivity.class);
		type(p, R.id.oldpwd, "123456");
		type(p, R.id.newpwd, "654321");
		List<String> sent = requestsDuring(() -> {
			p.findViewById(R.id.mpwdconfirm).performClick();
			idleUntil("password changed", p::isFinishing);
		});
		// The server must now accept the new password and refuse the old one.
		assertTrue(login("test", "654321").status.success);
		assertTrue(!login("test", "123456").status.success);

		ChangeUsernameActivity n = open(ChangeUsernameActivity.class);
		type(n, R.id.cpwd, "654321");
		type(n, R.id.newname, "renamed");
		// Requests of both steps go into one list so the check below covers both passwords across
		// both changes.
		sent.addAll(requestsDuring(() -> {
			n.findViewById(R.id.mnameconfirm).performClick();
			idleUntil("name changed", n::isFinishing);
		}));
		assertFalse("password in " + sent, sent.toString().contains("123456") || sent.toString().contains("654321"));
		assertEquals("renamed", stored().getString("username", ""));
		assertTrue(login("renamed", "654321").status.success);
	}

	@Test
	public void settingsListOpensScannerNoticeSettingsUpdateAboutAndShare() {
		OptionListActivity o = open(OptionListActivity.class);
		// The scanning row starts the barcode capture activity by its class name.
		clickRow(o.listView, o.getString(R.string.scanning));
		assertEquals("com.google.zxing.client.android.CaptureActivity",
				shadowOf(o).getNextStartedActivity().getComponent().getClassName());
		clickRow(o.listView, o.getString(R.string.noticesetting));
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());
		clickRow(o.listView, o.getString(R.string.sharesoftware));
		// The share row starts a chooser; the wrapped intent is in EXTRA_INTENT and its text must
		// include the SCID string.
		Intent share = shadowOf(o).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(o.getString(R.string.SCID)));

		clickRow(o.listView, o.getString(R.string.updatesoftware));
		// The update check answers asynchronously, so the dialog is awaited; the server offers
		// version 2.0 and the positive button opens its apk address.
		idleUntil("update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(texts(update.getWindow().getDecorView()).toString().contains("2.0"));
		assertEquals("暂不更新", update.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(shadowOf(o).getNextStartedActivity().getDataString().endsWith("shop2.0.apk"));

		clickRow(o.listView, o.getString(R.string.about));
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(texts(about.getWindow().getDecorView()).toString().contains(o.getString(R.string.softversionshow)));
		press(AlertDialog.BUTTON_POSITIVE);
		// The about dialog's positive button leads to the account management screen.
		assertEquals(ManageAccountActivity.class.getName(), shadowOf(o).getNextStartedActivity().getComponent().getClassName());

		clickRow(o.listView, o.getString(R.string.tellus));
		// The feedback row opens a BaseActivity screen whose form loads later, so its submit text
		// is awaited.
		BaseActivity form = next(o);
		idleUntil("feedback form", () -> texts(form).contains("提交"));
	}

	@Test
	public void noticeSettingsAreSaved() {
		PreferenceActivity s = open(LocalSettingsActivity.class);
		// The default preferences file named after the package, where the notice settings are
		// written.
		SharedPreferences p = s.getSharedPreferences("com.dangdang.shop.client2496416_preferences", 0);
		Preference vibrate = s.findPreference("vibrate");
		// The change listeners are called directly; the assertions after each call show the
		// listener itself writes the value.
		vibrate.getOnPreferenceChangeListener().onPreferenceChange(vibrate, true);
		assertTrue(p.getBoolean("vibrate", false));
		Preference interval = s.findPreference("interval");
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
		assertEquals("60", p.getString("interval", ""));
		// The listener also rewrites the interval's summary for the chosen value.
		assertEquals("每1小时", interval.getSummary().toString());
		// hours that span midnight (start after end) take in the hour now
		int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		Preference start = s.findPreference("starttime"), end = s.findPreference("endtime");
		// At hour 14 the window is 14 to 13, which wraps and holds 14; at hour 0 it is 23 to 2,
		// which holds 0.
		start.getOnPreferenceChangeListener().onPreferenceChange(start, String.valueOf(h == 0 ? 23 : h));
		end.getOnPreferenceChangeListener().onPreferenceChange(end, String.valueOf(h == 0 ? 2 : h - 1));
		// The alarm receiver is fired by hand, and a notification must follow within the window.
		new CheckAlarmReceiver().onReceive(s, new Intent());
		idleUntil("notification", () -> shadowOf((NotificationManager) s.getSystemService(Context.NOTIFICATION_SERVICE)).size() > 0);
		Preference bg = s.findPreference("bgnotification");
		bg.getOnPreferenceChangeListener().onPreferenceChange(bg, false);
		// The default true in getBoolean makes this pass only if false was actually written.
		assertTrue(!p.getBoolean("bgnotification", true));
	}
}
