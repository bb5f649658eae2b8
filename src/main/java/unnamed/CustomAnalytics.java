// Stands in for the analytics SDK used when R.string.AnalyticsType is "2": takes the settings and events, no network.
package unnamed;

import android.content.Context;

public final class CustomAnalytics {
	public static void setAppKey(String key) {
	}

	public static void setChannel(String id) {
	}

	public static void onEvent(Context ctx, String event) {
	}
}
