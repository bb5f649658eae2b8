/*
 * Gives a row the listcolor_press background on touch down and restores listcolor1 on any other
 * action except move. Returning false lets the view's click handling still receive the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class TouchHighlightListener implements android.view.View.OnTouchListener {
	TouchHighlightListener(ListAdapter2 owner) {

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.listcolor_press));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}

		return false;
	}
}
