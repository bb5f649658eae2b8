/*
 * Turns background notifications on or off: starts or stops the service named by the PushType
 * string resource, updates the summary and saves the bgnotification flag.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import cn.zhui.push.TuisongService;

import com.dangdang.shop.client2496416.CheckNewService;
import com.dangdang.shop.client2496416.LocalSettingsActivity;
import com.dangdang.shop.client2496416.R;

/**
 * 设置选项中后台通知开关发生变化时的监听器。
 *
 * @see LocalSettingsActivity
 * 
 */
public final class PushPreferenceListener implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public PushPreferenceListener(LocalSettingsActivity activity, 
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// Uses the same preferences file as the vibrate and end-time listeners.
		SharedPreferences.Editor editor = 
			activity.getSharedPreferences("com.dangdang.shop.client2496416_preferences",
    			Context.MODE_PRIVATE).edit();
		if (((Boolean)newValue).booleanValue()) {
			// Only http and socket select a service; any other PushType still updates the summary
			// and the stored flag without touching a service.
			if(activity.getString(R.string.PushType).equals("http"))
				activity.startService(new Intent(activity, CheckNewService.class));
			if(activity.getString(R.string.PushType).equals("socket"))
				activity.startService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.turnon));
			editor.putBoolean("bgnotification", true);
			// commit writes synchronously, so the flag is saved before the listener returns.
			editor.commit();
		} else {
			if(activity.getString(R.string.PushType).equals("http"))
				activity.stopService(new Intent(activity, CheckNewService.class));
			if(activity.getString(R.string.PushType).equals("socket"))
				activity.stopService(new Intent(activity, TuisongService.class));
			this.preference.setSummary(activity.getString(R.string.turnoff));
			editor.putBoolean("bgnotification", false);
			editor.commit();
		}
		// Returning true lets the checkbox keep its new state.
		return true;
	}
}
