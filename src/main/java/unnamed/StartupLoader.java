/*
 * Background startup step that reads the saved login string and decides whether to prompt for
 * login or registration, register automatically, or initialize the existing user. Prompts and
 * auto-registration are posted to the activity's handler, while an existing login counts the
 * shared startup latch down directly. The thread then waits on that latch and loads content only
 * if a login string is set. Any exception clears the loading flag and posts StartupErrorDialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.main;

public final class StartupLoader implements Runnable {
	final main activity;

	public StartupLoader(final main activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// Do startup operations
			AppLog.log("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
			main.getHandler(activity).post(new LoadingTextUpdater(this));
			// The "login" preferences are wrapped in a PreferenceStore and stored on the activity,
			// so later code reads through the same store.
			SharedPreferences prefs = activity.getSharedPreferences("login",
					Context.MODE_PRIVATE);
			main.setPrefStore(activity, new PreferenceStore(prefs));
			final String loginstr = main.getPrefStore(activity).getString(
					"loginstr");
			ServerConfig.loginStr = loginstr;
			// An empty loginstr leads to the prompt when AutoReg is empty, otherwise to
			// auto-registration. A stored loginstr always initializes the user; the two
			// stored-login branches differ only in that the unregistered one sets registered to
			// true.
			if (loginstr.equals("") || main.registered) {
				if (loginstr.equals("")
						&& activity.getString(R.string.AutoReg).equals("")) {
					// 弹出未注册警告框
					AppLog.log("no reg,no reg");
					main.getHandler(activity).post(
							new NoRegDialogRunnable(this));
				} else if (loginstr.equals("")
						&& !activity.getString(R.string.AutoReg).equals("")) {
					AppLog.log("no reg,auto reg");
					main.getHandler(activity).post(
							new AutoRegRunnable(this));
				} else {
					AppLog.log("has login");
					// 已经注册，存在login
					ServerConfig.loginStr = loginstr;
					main.initUser(activity);
					main.getStartupLatch().countDown();
					AppLog.log("ZhuiDebug", "latch.countDown()");
				}
			} else {
				// 存在login
				AppLog.log("has reg");
				main.registered = true;
				ServerConfig.loginStr = loginstr;
				main.initUser(activity);
				main.getStartupLatch().countDown();
				AppLog.log("ZhuiDebug", "latch.countDown()");
			}
			AppLog.log("ZhuiDebug", "latch.await()");
			// await blocks until the latch reaches zero; the prompt and auto-register paths do not
			// count down here and rely on other code to do it.
			main.getStartupLatch().await();
			// Content loads only when ServerConfig.loginStr is non-empty after the wait.
			if (!ServerConfig.loginStr.equals("")) {
				main.loadContent(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
			main.setLoading(activity, false);
			main.getHandler(activity).post(
					new StartupErrorDialog(this, e));
			return;
		}
		AppLog.log("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
	}
}
