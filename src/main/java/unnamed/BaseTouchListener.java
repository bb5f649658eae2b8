/*
 * Touch callback that, for every event it receives, only asks its BaseActivity to refresh the menu
 * bar.
 */
package unnamed;

import android.view.MotionEvent;

import com.dangdang.shop.client2496416.BaseActivity;

public final class BaseTouchListener
    implements TouchCallback
{

    public final void handleTouch(MotionEvent motionevent)
    {
        activity.refreshMenuBar();
    }

    public BaseTouchListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    private BaseActivity activity;
}
