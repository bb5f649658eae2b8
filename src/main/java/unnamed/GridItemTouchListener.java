/*
 * Gives a view touch feedback: the pressed list colour on finger-down and the normal list colour
 * on up, outside or cancel. Other actions, such as moves, leave the colour as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.MyGridImageTextItem;

public final class GridItemTouchListener implements View.OnTouchListener {

	public GridItemTouchListener(MyGridImageTextItem myGridImageTextItem) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.listcolor_press));
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
		// Returning false leaves the event unconsumed, so the view's own click handling still
		// runs.
		return false;
	}

}
