/*
 * Gives full-list rows press feedback: touch down paints the pressed colour, and any action other
 * than down or move restores the stripe colour from the position's parity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class FullRowTouchListener implements View.OnTouchListener {
	private int position;
    
    FullRowTouchListener(FullListAdapter adapter, int position) {
        this.position = position;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
        else if (motionevent.getAction() != MotionEvent.ACTION_MOVE)
            if (position % 2 == 1)
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            else
                view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
        // Returning false lets the event continue to the row's click listener; for example,
        // position 5 restores listcolor1.
        return false;
    }
}
