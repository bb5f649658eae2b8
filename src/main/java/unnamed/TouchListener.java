/*
 * Touch listener that hides the BaseActivity's menu bar on any touch event and returns false, so
 * the touched view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;

public final class TouchListener
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.menuBar.hide();
        return false;
    }

    public TouchListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    private BaseActivity activity;
}
