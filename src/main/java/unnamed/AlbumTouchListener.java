/*
 * Touch callback for the album that refreshes the menu bar on each event and closes the activity
 * on a tap.
 */
package unnamed;

import android.view.MotionEvent;

import com.dangdang.shop.client2496416.AlbumActivity;

public final class AlbumTouchListener
    implements TouchCallback
{

    public final void handleTouch(MotionEvent motionevent)
    {
        activity.refreshMenuBar();
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            // The press position is kept on the activity so that the later release can be compared
            // with it; a release 3 pixels away on each axis counts as a tap, while 5 or more does
            // not.
            AlbumActivity.setDownX(activity, motionevent.getX());
            AlbumActivity.setDownY(activity, motionevent.getY());
        }
        // a tap (release close to the press point) closes the album
        if (motionevent.getAction() == MotionEvent.ACTION_UP && Math.abs(AlbumActivity.getDownX(activity) - motionevent.getX()) < 5F && Math.abs(AlbumActivity.getDownY(activity) - motionevent.getY()) < 5F)
        {
            activity.finish();
        }
    }

    public AlbumTouchListener(AlbumActivity albumactivity)
    {
        activity = albumactivity;
    }

    private AlbumActivity activity;
}
