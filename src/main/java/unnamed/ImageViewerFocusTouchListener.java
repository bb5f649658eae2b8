/*
 * Shows the viewer controls on every touch and, on a press or release, gives the view focus when
 * it lacks it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
	private ImageViewerActivity activity;
	
	public ImageViewerFocusTouchListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motion)
	{
		this.activity.helper.showControls();
        switch (motion.getAction())
        {
	        case MotionEvent.ACTION_DOWN:
	        case MotionEvent.ACTION_UP:
	        	if (!view.hasFocus())
	        	{
	        		view.requestFocus();
	        	}
	        	break;
        }
		// Returning false lets the view handle the touch itself as well.
		return false;
	}

}
