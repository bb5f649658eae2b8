/*
 * Gives a list row press feedback: ACTION_DOWN paints the pressed colour, and every other action
 * except ACTION_MOVE puts back the normal row colour.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class ListItemTouchListener3 implements View.OnTouchListener {
    ListItemTouchListener3(WeiboListAdapter2 adapter) {
    }

    public final boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor_press));
        } else if(event.getAction() != MotionEvent.ACTION_MOVE) {
            v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
        }
        // Returning false leaves the event unconsumed, so the row's click listener still receives
        // the click.
        return false;
    }
}
