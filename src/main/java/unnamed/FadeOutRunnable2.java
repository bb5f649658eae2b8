/*
 * Runnable that fades the main activity's launch view from opaque to transparent over one second
 * and sets it to GONE.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dangdang.shop.client2496416.main;

public final class FadeOutRunnable2 implements Runnable {
    private main activity;

    public FadeOutRunnable2(main mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        // It touches views, so it must run on the UI thread; visibility is set right after the
        // animation starts, not when it ends.
        main.launchView(this.activity).startAnimation(alphaAnimation);
        main.launchView(this.activity).setVisibility(View.GONE);
    }
}
