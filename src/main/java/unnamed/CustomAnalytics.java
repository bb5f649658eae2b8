// Stands in for the analytics SDK used when R.string.AnalyticsType is "2": keeps the settings and the last event, no network.
package unnamed;

import android.content.Context;

/**
 * 统计SDK（AnalyticsType为"2"）的替身：只记下设置和最近的界面事件，不联网。
 */
public final class CustomAnalytics {
	public static String appKey = "";
	public static String channel = "";
	/** 最近一次事件："<界面类名> <create|resume|pause>" */
	public static String lastEvent = "";

	public static void setAppKey(String key) {
		appKey = key;
	}

	public static void setChannel(String id) {
		channel = id;
	}

	public static void onEvent(Context ctx, String event) {
		lastEvent = ctx.getClass().getName() + " " + event;
	}
}
