/*
 * Touch listener for a header row's message box; on finger up it stores the row's position in the
 * adapter's selectedPosition. Returning false lets normal handling of the touch go on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class PositionTouchListener
  implements View.OnTouchListener
{
  private CartItemAdapter adapter;
  private int position;

  PositionTouchListener(CartItemAdapter paramCartItemAdapter, int paramInt)
  {
    this.adapter = paramCartItemAdapter;
    this.position = paramInt;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)
      this.adapter.selectedPosition = this.position;
    return false;
  }
}
