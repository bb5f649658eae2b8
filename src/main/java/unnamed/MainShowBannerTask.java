/*
 * Runnable that shows main's banner in the configured notice color and posts the hide task to run
 * after the notice duration.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.main;

public final class MainShowBannerTask implements Runnable {
    private main activity;

    public MainShowBannerTask(main mainVar) {
        this.activity = mainVar;
    }

    @Override
    public final void run() {
        main.getBannerView(this.activity).setBackgroundColor(main.getConfig(this.activity).notice.color);
        main.getBannerView(this.activity).setVisibility(View.VISIBLE);
        // postDelayed reads the duration as milliseconds; MainHideOnTouchListener removes this
        // same task when the banner is touched.
        main.getHandler(this.activity).postDelayed(main.getHideBannerTask(this.activity), main.getConfig(this.activity).notice.duration);
    }
}
