// Stand-in for the analytics SDK settings (com.nd.analytics.NdAnalyticsSettings): keeps what it is given.
package com.nd.analytics;

public class NdAnalyticsSettings {
	public int appId;
	public String appKey;
	public boolean reportOnlyWifi;

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setReportOnlyWifi(boolean reportOnlyWifi) {
		this.reportOnlyWifi = reportOnlyWifi;
	}
}
