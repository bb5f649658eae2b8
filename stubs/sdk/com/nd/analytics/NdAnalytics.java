// Stand-in for the analytics SDK (com.nd.analytics.NdAnalytics): records the
// calls it gets in a log (nothing is reported anywhere).
package com.nd.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NdAnalytics {
	public static final List<String> calls = new ArrayList<String>();

	private static void record(String call) {
		calls.add(call);
		Log.d("NdAnalytics", call);
	}

	public static void initialize(Context context, NdAnalyticsSettings s) {
		record("initialize " + s.appId);
	}

	public static void setContinuousSessionMillis(long millis) {
	}

	public static void onStartSession(Context context) {
		record("start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context) {
		record("stop " + context.getClass().getSimpleName());
	}

	public static void release() {
		record("release");
	}
}
