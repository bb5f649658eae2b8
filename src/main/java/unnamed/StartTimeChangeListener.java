/*
 * Handles a change of the start time list. It shows the new value followed by the oclock string as
 * the summary and writes it under "starttime" in the app's default preferences file.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.dangdang.shop.client2496416.LocalSettingsActivity;
import com.dangdang.shop.client2496416.R;

/**
 * 开始时间改变监听任务
 */
public final class StartTimeChangeListener implements Preference.OnPreferenceChangeListener
{
	private ListPreference pre;

	private LocalSettingsActivity activity;

	public StartTimeChangeListener(LocalSettingsActivity parent,
			ListPreference use)
	{
		activity = parent;
		pre = use;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue)
	{
		//更新时间
		pre.setSummary((String) newValue + activity.getString(R.string.oclock));
		// 更新首选项
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"com.dangdang.shop.client2496416_preferences", 0).edit();
		editor.putString("starttime", (String) newValue);
		editor.commit();
		// Returning true also lets the ListPreference store the new value itself.
		return true;
	}

}
