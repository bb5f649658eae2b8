/*
 * Handles a change of the update interval. It sets the matching summary, saves the value under
 * "interval", and restarts CheckNewService when the PushType resource is "http".
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import com.dangdang.shop.client2496416.CheckNewService;
import com.dangdang.shop.client2496416.LocalSettingsActivity;
import com.dangdang.shop.client2496416.R;

/**
 * 后台服务更新频率改变监听任务
 */
public final class UpdateIntervalChangeListener implements
		Preference.OnPreferenceChangeListener
{
	private ListPreference pre;

	private LocalSettingsActivity activity;

	public UpdateIntervalChangeListener(LocalSettingsActivity parent,
			ListPreference use)
	{
		activity = parent;
		pre = use;
	}

	public final boolean onPreferenceChange(Preference preference,
			Object newValue)
	{
		// 更新时间间隔
		int value = 0;
		// Compares only values[0] to values[2]. With newValue equal to values[1] the summary is
		// summaries[1]; a value matching none of them ends the loop at 3 and shows summaries[3].
		while (value < 3 && !this.activity.values[value].equals(newValue))
			value++;
		pre.setSummary(this.activity.summaries[value]);
		// 更新首选项
		SharedPreferences.Editor editor = activity.getSharedPreferences(
				"com.dangdang.shop.client2496416_preferences", 0).edit();
		editor.putString("interval", (String) newValue);
		// commit writes synchronously, so the value is saved before the service is started again.
		editor.commit();
		//重新启动采用HTTP协议的服务
		if(this.activity.getString(R.string.PushType).equals("http"))
		{
			activity.stopService(new Intent(activity, CheckNewService.class));
			activity.startService(new Intent(activity, CheckNewService.class));
		}
		return true;
	}

}
