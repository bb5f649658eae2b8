/*
 * A touch listener that never consumes an event, since onTouch always returns false; it does not
 * keep the view passed to its constructor.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.CListGridView;

public final class NoOpTouchListener
  implements View.OnTouchListener
{
  public NoOpTouchListener(CListGridView paramCListGridView)
  {
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    return false;
  }
}
