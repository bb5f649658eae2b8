/*
 * Single-method callback that receives a MotionEvent for a component to react to.
 */
package unnamed;

import android.view.MotionEvent;

public interface TouchCallback {
    void handleTouch(MotionEvent motionEvent);
}
