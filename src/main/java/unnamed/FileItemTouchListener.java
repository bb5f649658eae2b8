/*
 * Gives a file row press feedback: ACTION_DOWN paints the pressed color. Any action other than
 * down or move, such as up or cancel, restores the striped color, chosen by the same odd and even
 * rule as FileListAdapter.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;

final class FileItemTouchListener implements View.OnTouchListener
{
	private int position;

    FileItemTouchListener(FileListAdapter k, int position)
    {
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
    	if (event.getAction() == MotionEvent.ACTION_DOWN)
    	{
    		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor_press));
    	}
    	else if(event.getAction() != MotionEvent.ACTION_MOVE){
    		if (position % 2 == 1)
        	{
        		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            }
        	else
        	{
        		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
        	}
    	}
    	// Returning false leaves the event unconsumed, so the row's click listener still fires.
    	return false;
    }
}
