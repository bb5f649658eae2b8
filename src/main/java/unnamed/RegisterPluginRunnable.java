/*
 * Runs on the handler: initialises the bridge, then registers the PhoneGapZhuiPlugin service by
 * class name with the web view's plugin manager.
 */
package unnamed;

import com.dangdang.shop.client2496416.PhoneGap;

final class RegisterPluginRunnable implements Runnable {
	private StartupRunnable host;
	
	RegisterPluginRunnable(StartupRunnable host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		PhoneGap.initBridge(host.phoneGap);
        PhoneGap.getWebView(host.phoneGap).pluginManager.addService("PhoneGapZhuiPlugin", "com.dangdang.shop.client2496416.PhoneGapZhuiPlugin");
	}
}
