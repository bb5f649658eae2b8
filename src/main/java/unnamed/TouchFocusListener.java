/*
 * Touch listener that gives the touched view focus on press or release when it lacks focus. It
 * always returns false, so normal touch handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.main;

public final class TouchFocusListener implements View.OnTouchListener {
    public TouchFocusListener(final main mainActivity) {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Other actions, such as move or cancel, are ignored.
            default: {
                return false;
            }
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: {
                if (!view.hasFocus()) {
                    view.requestFocus();
                    return false;
                }
                return false;
            }
        }
    }
}
