/*
 * Touch listener for the web view that restores the full toolbar when it is enabled and collapsed,
 * and gives the view focus on press or release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.HtmlModeActivity;

final class ViewTouchListener
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        // This check runs for every action, before the switch, so any touch expands a collapsed
        // toolbar when pageConfig.showToolbar is set.
        if (owner.host.activity.pageConfig.showToolbar && HtmlModeActivity.getCollapsedView(owner.host.activity).getVisibility() == View.VISIBLE)
        {
            HtmlModeActivity.getCollapsedView(owner.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbarView(owner.host.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getToolbarBackground(owner.host.activity).setVisibility(View.VISIBLE);
        }
        switch (motionevent.getAction())
        {
        default:
            return false;

        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_UP:
            break;
        }
        // Focus is requested only for down and up; other actions return early, and the result is
        // always false.
        if (!view.hasFocus())
        {
            view.requestFocus();
        }
        return false;
    }

    ViewTouchListener(InitWebViewRunnable initwebviewrunnable)
    {
        super();
        owner = initwebviewrunnable;
    }

    private InitWebViewRunnable owner;
}
