/*
 * Loads the address from the launching intent's url extra into the bridge; a missing extra passes
 * null through unchanged.
 */
package unnamed;

import com.dangdang.shop.client2496416.PhoneGap;

final class LoadUrlRunnable implements Runnable {
	private StartupRunnable host;
	
	LoadUrlRunnable(StartupRunnable host){
		this.host = host;
	}
	
	@Override
	public final void run() {
        String url = host.phoneGap.getIntent().getStringExtra("url");
        PhoneGap.loadUrlBridge(host.phoneGap, url);
	}
}
