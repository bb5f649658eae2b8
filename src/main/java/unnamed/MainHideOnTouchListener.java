/*
 * Touch listener on main that hides the banner at once and cancels its pending timed hide.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.main;

public final class MainHideOnTouchListener implements View.OnTouchListener {
    private main activity;

    public MainHideOnTouchListener(main mainVar) {
        this.activity = mainVar;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Removing the posted hide task first keeps it from running later against a banner already
        // hidden here.
        main.getHandler(this.activity).removeCallbacks(main.getHideBannerTask(this.activity));
        main.getBannerView(this.activity).setVisibility(View.GONE);
        // Consumes every touch event, so the view gets no further handling.
        return true;
    }
}
