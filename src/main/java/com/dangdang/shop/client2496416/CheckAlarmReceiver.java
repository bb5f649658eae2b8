package com.dangdang.shop.client2496416;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;

import unnamed.NewContentCheckThread;

/**
 * Alarm of CheckNewService: checks for new content when background notification is on and the hour is
 * inside the start..end hours.
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int unreadCount;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences sp = context.getSharedPreferences("com.dangdang.shop.client2496416_preferences", 0);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int start = Integer.parseInt(sp.getString("starttime", "0")), end = Integer.parseInt(sp.getString("endtime", "24"));
		// start after end: the hours wrap past midnight
		if (sp.getBoolean("bgnotification", true) && (start <= end ? hour >= start && hour < end : hour >= start || hour < end))
			new NewContentCheckThread(this, context).start();
	}
}
