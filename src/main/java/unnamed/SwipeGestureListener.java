/*
 * Gesture listener for LayoutRelative that records a touch-down and accepts a scroll only while
 * sliding is both enabled and active.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.dangdang.shop.client2496416.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    private LayoutRelative layout;

    public SwipeGestureListener(LayoutRelative layoutRelative) {
        this.layout = layoutRelative;
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        // The touch-down flag is set only when both slide flags hold, so it stays unchanged while
        // sliding is off.
        if (this.layout.slideEnabled && this.layout.slideActive) {
            LayoutRelative.setTouchDown(this.layout, true);
        }
        return super.onDown(motionEvent);
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        // Missing start or current events, or disabled sliding, reject the scroll. Otherwise the
        // result is true when the current X is greater than the start X and Y moved less than 6
        // pixels, e.g. start (100, 50) and now (150, 53) gives true.
        if (motionEvent == null || motionEvent2 == null || !this.layout.slideEnabled || !this.layout.slideActive) {
            return false;
        }
        if (!LayoutRelative.isTouchDown(this.layout) && LayoutRelative.getSlideListener(this.layout) != null) {
            LayoutRelative.getSlideListener(this.layout);
        }
        // A leftward drag that stays nearly horizontal
        return motionEvent.getX() - motionEvent2.getX() < 0.0f && Math.abs(motionEvent.getY() - motionEvent2.getY()) < 6.0f;
    }
}
