/*
 * Builds the notice-settings screen in code on the same preferences file that CheckAlarmReceiver
 * and CheckNewService read. Each preference is added to the screen first, then gets a summary from
 * the stored value or the same default, then a change listener given the activity and that
 * preference. The keys and defaults must stay in step with those readers: "bgnotification",
 * "starttime" and "endtime" in the receiver, "interval" in the service.
 */
package com.dangdang.shop.client2496416;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import java.util.Arrays;

import unnamed.EndTimePreferenceListener;
import unnamed.PushPreferenceListener;
import unnamed.StartTimeChangeListener;
import unnamed.UpdateIntervalChangeListener;
import unnamed.VibratePreferenceListener;

/**
 * Notice settings: background notification, vibrate, check interval (minutes) and the hours to notify in.
 */
public class LocalSettingsActivity extends PreferenceActivity {
	/**
	 * Interval choices in minutes, stored as strings because ListPreference saves entry values as
	 * strings; CheckNewService parses the stored one with Long.parseLong. values[i] pairs with
	 * summaries[i], so both arrays need the same order.
	 */
	public String[] values = { "5", "15", "30", "60" };
	public String[] summaries;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setTitle(R.string.noticesetting);
		summaries = getResources().getStringArray(R.array.intervalsummaries);
		SharedPreferences sp = getSharedPreferences("com.dangdang.shop.client2496416_preferences", 0);
		PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
		// Must run before hourPreference, which adds to getPreferenceScreen().
		setPreferenceScreen(screen);

		CheckBoxPreference push = new CheckBoxPreference(this);
		push.setKey("bgnotification");
		push.setTitle(R.string.bgnotification);
		push.setDefaultValue(true);
		screen.addPreference(push);
		// The summary reads the stored flag with the same default true that CheckAlarmReceiver
		// uses, so a fresh install shows "on".
		push.setSummary(sp.getBoolean("bgnotification", true) ? R.string.turnon : R.string.turnoff);
		push.setOnPreferenceChangeListener(new PushPreferenceListener(this, push));

		CheckBoxPreference vibrate = new CheckBoxPreference(this);
		vibrate.setKey("vibrate");
		vibrate.setTitle(R.string.vibrate);
		vibrate.setDefaultValue(false);
		screen.addPreference(vibrate);
		vibrate.setSummary(sp.getBoolean("vibrate", false) ? R.string.turnon : R.string.turnoff);
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference interval = new ListPreference(this);
		interval.setKey("interval");
		interval.setTitle(R.string.interval);
		interval.setEntries(summaries);
		interval.setEntryValues(values);
		interval.setDefaultValue("30");
		screen.addPreference(interval);
		// indexOf gives -1 for a stored value not in values, and then summary index 3 is used; a
		// stored "15" gives index 1 and summaries[1].
		int chosen = Arrays.asList(values).indexOf(sp.getString("interval", "30"));
		interval.setSummary(summaries[chosen < 0 ? 3 : chosen]);
		interval.setOnPreferenceChangeListener(new UpdateIntervalChangeListener(this, interval));

		// 25 entries, "0" to "24", so the end hour can be 24; CheckAlarmReceiver treats the end as
		// exclusive, so start 0 and end 24 covers every hour from 0 to 23.
		String[] hours = new String[25];
		for (int i = 0; i < hours.length; i++)
			hours[i] = String.valueOf(i);
		ListPreference start = hourPreference("starttime", R.string.starttime, "0", hours, sp);
		start.setOnPreferenceChangeListener(new StartTimeChangeListener(this, start));
		ListPreference end = hourPreference("endtime", R.string.endtime, "24", hours, sp);
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
	}

	/**
	 * Shared builder for both hour lists: entries and stored values are the same strings. The
	 * summary is the stored hour, or def, followed by the oclock string.
	 */
	private ListPreference hourPreference(String key, int title, String def, String[] hours, SharedPreferences sp) {
		ListPreference p = new ListPreference(this);
		p.setKey(key);
		p.setTitle(title);
		p.setEntries(hours);
		p.setEntryValues(hours);
		p.setDefaultValue(def);
		getPreferenceScreen().addPreference(p);
		p.setSummary(sp.getString(key, def) + getString(R.string.oclock));
		return p;
	}
}
