/*
 * Checks the server for new content on its own thread and posts a notification when there is some.
 * It reads the last seen id and the vibrate setting from the app's default preferences and sends
 * the id in the request. On success it saves the new id and adds the new count to the receiver's
 * static unread count. It then notifies through the receiver's notification manager. Any exception
 * is logged and ends the run.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.dangdang.shop.client2496416.AlarmAlert;
import com.dangdang.shop.client2496416.CheckAlarmReceiver;
import com.dangdang.shop.client2496416.R;

public final class NewContentCheckThread extends Thread
{
	private CheckAlarmReceiver receiver;

	private Context context;

	public NewContentCheckThread(CheckAlarmReceiver receiver, Context context)
	{
		super();
		this.receiver = receiver;
		this.context = context;
	}

	public final void run()
	{
		try
		{
			AppLog.debug("CheckNewService", "Checking new content...");

			SharedPreferences pref = context.getSharedPreferences(
					"com.dangdang.shop.client2496416_preferences",
					0);// 通过包名获取SharedPreferences
			boolean notify = pref.getBoolean("vibrate", false);
			// Defaults to "0" when no check has saved an id yet.
			String lastID = pref.getString("lastID", "0");

			// ZID is always sent as 0.
			String url = ServerConfig.getBaseUrl(context,"")
					+ "/content/NewCheck." + ServerConfig.extension
					+ "?ZID=" + 0 + "&LastID=" + lastID
					+ ServerConfig.getCommonParams(context);

			JsonObjectReader content = HttpClient.request(context, url, 0, false, true);

			NewCheckResult result = new NewCheckResult(content);

			// scid and softId are not set here, so the notification carries their NotifyData
			// defaults.
			NotifyData notifyData = new NotifyData();

			notifyData.newContent = result.content;
			// This is parsed before the status is checked. An empty lastId is skipped; any other
			// non-numeric lastId throws and ends the run through the catch below.
			if (!result.lastId.equals(""))
			{
				notifyData.newLastId = Long.parseLong(result.lastId);
			}

			notifyData.newContent = result.content;
			notifyData.zhuiType = result.zhuiType;
			notifyData.zhuiId = result.zhuiId;

			AppLog.debug("CheckNewService", "OK,LastID:" + result.lastId
					+ ",newCount:" + result.newCount);

			if (result.status.success)
			{
				// Neither "0" nor an empty id replaces the saved one, so such a reply keeps the
				// previous position.
				if (!result.lastId.equals("0") && !result.lastId.equals(""))
				{
					lastID = result.lastId;
					// 记录最后成功访问的ID
					SharedPreferences.Editor edit = pref.edit();
					edit.putString("lastID", lastID);
					edit.commit();
				}

				int newCount = result.newCount;


				AppLog.debug("CheckNewService", "OK,LastID:" + lastID
						+ ",newCount:" + newCount);

				if (newCount != 0)
				{
					//update unreadCount
					CheckAlarmReceiver.unreadCount += newCount;

					String appName = context
							.getString(R.string.app_name);
					long time = System.currentTimeMillis();
					String title = context
							.getString(R.string.new_)
							+ context.getString(R.string.app_name)
							+ context.getString(R.string.message);

					String body = result.content;

					Intent notificationIntent = new Intent(context,
							AlarmAlert.class);
					Bundle bundle = new Bundle();

					bundle.putInt("SCID", notifyData.scid);
					bundle.putInt("SoftID", notifyData.softId);
					bundle.putLong("NewLastID", notifyData.newLastId);
					bundle.putString("NewContent", notifyData.newContent);

					bundle.putInt("ZhuiType", notifyData.zhuiType);
					bundle.putInt("ZhuiID", notifyData.zhuiId);

					notificationIntent.putExtras(bundle);

					// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and
					// overwrites its extras, so the notification opens with the latest data.
					PendingIntent intent = PendingIntent
							.getActivity(context, 0,
									notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					Notification notification = new Notification(
							R.drawable.icon32x32, appName,
							time);
					// Sound is always on; vibration is added only when the "vibrate" preference is
					// set.
					notification.defaults |= Notification.DEFAULT_SOUND;

					if (notify)
					{
						notification.defaults |= Notification.DEFAULT_VIBRATE;
					}

					// The notification is removed when it is tapped.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(context, title, body,
							intent);
					AppLog.debug("CheckNewService", "Ready notify:" + newCount);
					// The fixed id 1 makes each new notification replace the previous one instead
					// of adding another.
					this.receiver.notificationManager.notify(1, notification);
				}
			}
		} catch (Exception te)
		{
			AppLog.debug("CheckNewService", "error2:" + te.getMessage());
		}
	}

}
