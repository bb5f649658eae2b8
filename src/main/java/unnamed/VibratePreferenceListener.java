/*
 * Mirrors the vibrate checkbox into its on/off summary and stores the new value under the vibrate
 * key.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

import com.dangdang.shop.client2496416.LocalSettingsActivity;
import com.dangdang.shop.client2496416.R;

/**
 * 设置选项中振动开关发生变化时的监听器。
 *
 * @see LocalSettingsActivity
 * 
 */
public final class VibratePreferenceListener implements OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;
	
	public VibratePreferenceListener(LocalSettingsActivity activity, 
			CheckBoxPreference preference) {
		this.activity = activity;
		this.preference = preference;
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// A CheckBoxPreference delivers a Boolean, so this cast holds.
		this.preference.setSummary(((Boolean)newValue).booleanValue() ?
				this.activity.getString(R.string.turnon) : this.activity.getString(R.string.turnoff));
		SharedPreferences.Editor editor = 
			activity.getSharedPreferences("com.dangdang.shop.client2496416_preferences",
					Activity.MODE_PRIVATE).edit();
		// Written to the same file the push and end-time listeners use; commit is synchronous, and
		// returning true lets the checkbox keep the change.
		editor.putBoolean("vibrate", (Boolean)newValue);
		editor.commit();
		return true;
	}
	
}
