/*
 * Handles a click on the ad image. When the task holds at least one action, it cancels the pending
 * ad callback, hides the ad view and launches the first action; with no actions the click does
 * nothing.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.HtmlModeActivity;

final class HtmlAdvClickListener implements View.OnClickListener
{
	private ThumbnailLoadTask host;
    
    HtmlAdvClickListener(ThumbnailLoadTask k)
    {
        this.host = k;
    }
    
    public final void onClick(View view)
    {
    	if (this.host.urls.size() > 0)
        {
        	this.host.activity.handler.removeCallbacks(HtmlModeActivity.getAdvRunnable(this.host.activity));
        	HtmlModeActivity.getAdvView(this.host.activity).setVisibility(View.GONE);
        	ActionLauncher.launch(this.host.activity, (ActionItem)this.host.urls.get(0), null);
        }

    }
}
