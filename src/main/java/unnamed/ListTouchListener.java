/*
 * Gives list rows press feedback. ACTION_DOWN paints the pressed color and ACTION_MOVE keeps it;
 * any other action, such as up or cancel, restores listcolor1. All paths return false, so the
 * row's click listener still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class ListTouchListener implements View.OnTouchListener {
  ListTouchListener(ListAdapter listAdapter)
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
