/*
 * Reads and writes booleans and strings in the given SharedPreferences. A missing boolean reads as
 * false, and a missing string reads as the empty string unless a default is passed.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * SharedPreferences的简单包装：取值带默认值，写入立即提交。
 */
public final class PreferenceStore {
	private final SharedPreferences prefs;

	public PreferenceStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public boolean getBoolean(String key) {
		return prefs.getBoolean(key, false);
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	public String getString(String key, String def) {
		return prefs.getString(key, def);
	}

	public void putBoolean(String key, boolean value) {
		// commit writes synchronously on the calling thread, and its boolean result is ignored.
		prefs.edit().putBoolean(key, value).commit();
	}

	public void putString(String key, String value) {
		prefs.edit().putString(key, value).commit();
	}
}
