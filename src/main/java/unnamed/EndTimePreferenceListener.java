/*
 * Reacts to a new end-time choice by showing it with the o'clock suffix as the summary and saving
 * it under the endtime key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.dangdang.shop.client2496416.LocalSettingsActivity;
import com.dangdang.shop.client2496416.R;

/**
 * 设置选项中结束时间发生变化时的监听器。
 * 
 * @see LocalSettingsActivity
 * 
 */
public final class EndTimePreferenceListener implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private ListPreference preference;

	public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Updates the stored preference field rather than the parameter; a choice of "22" shows as
		// "22" followed by the oclock string.
		this.preference.setSummary((String) newValue + activity.getString(R.string.oclock));
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"com.dangdang.shop.client2496416_preferences", Context.MODE_PRIVATE).edit();
		editor.putString("endtime", (String) newValue);
		editor.commit();
		// Returning true lets the list preference keep the new value as well.
		return true;
	}
}
