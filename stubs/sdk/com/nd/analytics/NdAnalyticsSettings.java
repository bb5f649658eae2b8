// Stand-in for the analytics SDK settings (com.nd.analytics.NdAnalyticsSettings): keeps the app id.
package com.nd.analytics;

public class NdAnalyticsSettings {
	public int appId;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
	}

	public void setReportOnlyWifi(boolean reportOnlyWifi) {
	}
}
