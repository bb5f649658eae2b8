/*
 * Gives press feedback for rich rows: a down event paints listcolor_press, and any action other
 * than move paints listcolor1 back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;

 final class ListItemTouchListener2
   implements View.OnTouchListener
 {
   ListItemTouchListener2(WeiboListAdapter paramWeiboListAdapter)
   {
   }

   public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
   {
     if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
       paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor_press));
     else if (paramMotionEvent.getAction() != MotionEvent.ACTION_MOVE)
       paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor1));
 
     // Returning false leaves the event unconsumed, so the row's click handling still runs.
     return false;
   }
 }
