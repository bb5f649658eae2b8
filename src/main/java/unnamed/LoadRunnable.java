/*
 * Hides the owner's ad view, if there is one, and then counts down the shared ready latch.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.PhoneGap;

/**
 * 广告显示时间到后：隐藏广告层，放行网页的加载。
 */
public final class LoadRunnable implements Runnable {
	private final PhoneGap owner;

	public LoadRunnable(PhoneGap owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (PhoneGap.getAdvBox(owner) != null) {
			PhoneGap.getAdvBox(owner).setVisibility(View.GONE);
		}
		// Counted down even when no ad view exists, so whatever waits on the latch is released
		// either way.
		PhoneGap.getReadyLatch().countDown();
	}
}
