/*
 * Gives a grid cell press feedback. ACTION_DOWN paints the pressed color and ACTION_MOVE leaves it
 * in place. Any other action, such as up or cancel, restores listcolor1. Every path returns false,
 * so the cell's click listener still receives the events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class GridTouchListener implements View.OnTouchListener {
  GridTouchListener(GridAdapter3 paramGridAdapter)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
    {
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor_press));
      return false;
    }

    if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) {
      return false;
    }

    paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor1));

    return false;
  }
}
