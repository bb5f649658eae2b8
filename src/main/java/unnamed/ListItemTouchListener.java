/*
 * Swaps a row's background between pressed and released drawables, picking the shape from the
 * row's place in the adapter's list so first, last, only and middle rows keep their corners.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.dangdang.shop.client2496416.R;

final class ListItemTouchListener implements OnTouchListener {
	private OptionListAdapter host;
	private int position;
	ListItemTouchListener(OptionListAdapter host, int position) {
		this.host = host;
		this.position = position;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A one-item list makes position 0 both first and last, giving the fully rounded
			// drawable; otherwise the chain picks top, bottom or center.
			if (position == 0 )
				 if(position == host.items.size()-1)
					 v.setBackgroundResource(R.drawable.roundlistview_item_round_down);
				 else
					 v.setBackgroundResource(R.drawable.roundlistview_item_top_down);
				else
			 if (position == host.items.size()-1) 
				 v.setBackgroundResource(R.drawable.roundlistview_item_bottom_down);
	         else 
	             v.setBackgroundResource(R.drawable.roundlistview_item_center_down);
		}
		else if (event.getAction() == MotionEvent.ACTION_MOVE) {} 
		else {
			// Moves leave the background alone; every other action, cancel included, restores the
			// released drawable.
			if (position == 0 )
				 if(position == host.items.size()-1)
					 v.setBackgroundResource(R.drawable.roundlistview_item_round_up);
				 else
					 v.setBackgroundResource(R.drawable.roundlistview_item_top_up);
			else
				 if (position == host.items.size()-1) 
					 v.setBackgroundResource(R.drawable.roundlistview_item_bottom_up);
                else 
                     v.setBackgroundResource(R.drawable.roundlistview_item_center_up);
		}
		
		// Returning false leaves the event unconsumed, so the row's click handling still runs.
		return false;
	}
}
