/*
 * Posted by StartupRunnable once isLoaded is true: hides the splash through the helper, then
 * schedules the load task after advInfo.delay milliseconds.
 */
package unnamed;

import com.dangdang.shop.client2496416.PhoneGap;

final class DismissSplashRunnable implements Runnable {
	private StartupRunnable host;
	
	DismissSplashRunnable(StartupRunnable host) {
		this.host = host;
	}
	
	@Override
	public final void run() {
		PhoneGap.getHelper(host.phoneGap).dismiss();
        host.phoneGap.handler.postDelayed(PhoneGap.getLoadTask(host.phoneGap), host.phoneGap.advInfo.delay);
	}
}
