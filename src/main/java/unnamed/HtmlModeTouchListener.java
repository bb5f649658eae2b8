/*
 * Dismisses the ad on any touch by cancelling its pending callback and hiding the ad view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.HtmlModeActivity;

public final class HtmlModeTouchListener implements View.OnTouchListener
{
	private HtmlModeActivity activity;
	
	public HtmlModeTouchListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motion)
	{
		this.activity.handler.removeCallbacks(HtmlModeActivity.getAdvRunnable(this.activity));
        HtmlModeActivity.getAdvView(this.activity).setVisibility(View.GONE);
        // Consuming the event keeps it from reaching the view's own touch handling.
        return true; //返回 true 表示接收点击
	}
}
