/*
 * A sticky service that, on each start, reads "interval" in minutes and schedules a repeating
 * wake-up alarm that broadcasts to CheckAlarmReceiver. The first alarm fires one interval from
 * now. Destroying the service cancels the alarm.
 */
package com.dangdang.shop.client2496416;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.CheckNewBinder;

/**
 * Background check for new content: a repeating alarm every "interval" minutes wakes CheckAlarmReceiver.
 */
public class CheckNewService extends Service {
	private PendingIntent alarm;

	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The string preference counts minutes; the default "30" gives 30 * 60000 = 1,800,000 ms.
		long interval = Long.parseLong(getSharedPreferences("com.dangdang.shop.client2496416_preferences", 0)
				.getString("interval", "30")) * 60000;
		// An equal Intent with request code 0 matches the same PendingIntent on every start, so
		// setRepeating replaces the earlier alarm rather than adding another.
		alarm = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
		((AlarmManager) getSystemService(ALARM_SERVICE)).setRepeating(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + interval, interval, alarm);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		// alarm stays null if onStartCommand never ran.
		if (alarm != null)
			((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarm);
		super.onDestroy();
	}
}
