/*
 * Touch listener that lets the user drag a view vertically with the toolbar moving alongside it. A
 * press and release without movement collapses the toolbar. Drag state lives on the
 * HtmlModeActivity: the last raw Y, whether the gesture moved, and whether a drag is active. It
 * always returns false, so the view's own handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.HtmlModeActivity;

final class HtmlTouchListener
    implements android.view.View.OnTouchListener
{

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch (motionevent.getAction())
        {
        default:
            return false;

        case MotionEvent.ACTION_DOWN:
            // Raw Y is used because the view itself moves during the drag, so view-relative
            // coordinates would shift.
            HtmlModeActivity.setLastTouchY(owner.host.activity, (int)motionevent.getRawY());
            HtmlModeActivity.setMoved(owner.host.activity, false);
            HtmlModeActivity.setDragging(owner.host.activity, true);
            return false;

        case MotionEvent.ACTION_MOVE:
            // drag the view vertically together with the toolbar, kept inside the allowed area
            int i = (int)motionevent.getRawY() - HtmlModeActivity.getLastTouchY(owner.host.activity);
            int j = HtmlModeActivity.getToolbarView(owner.host.activity).getLeft();
            int k = view.getLeft();
            int l = view.getTop() + i;
            int i1 = HtmlModeActivity.getToolbarView(owner.host.activity).getRight();
            int j1 = view.getRight();
            int k1 = view.getBottom() + i;
            // Moves of 5 pixels or less are ignored and lastTouchY is not updated, so small steps
            // add up; for example, three 2-pixel moves produce one 6-pixel jump.
            if (!HtmlModeActivity.isDragging(owner.host.activity) || Math.abs(l - view.getTop()) <= 5 && Math.abs(k1 - view.getBottom()) <= 5)
            {
                break;
            }
            i = l;
            // Clamp at the top edge: the top becomes 0 and the bottom becomes the view height.
            if (l < 0)
            {
                i = 0;
                k1 = view.getHeight();
            }
            l = k1;
            // Clamp at the bottom: with maxBottom 800 and height 100, the bottom becomes 800 and
            // the top 700.
            if (k1 > HtmlModeActivity.getMaxBottom(owner.host.activity))
            {
                l = HtmlModeActivity.getMaxBottom(owner.host.activity);
                i = HtmlModeActivity.getMaxBottom(owner.host.activity) - view.getHeight();
            }
            view.layout(k, i, j1, l);
            HtmlModeActivity.getToolbarView(owner.host.activity).layout(j, i, i1, l);
            HtmlModeActivity.setMoved(owner.host.activity, true);
            HtmlModeActivity.setLastTouchY(owner.host.activity, (int)motionevent.getRawY());
            return false;

        case MotionEvent.ACTION_UP:
            // A tap without movement shows the collapsed view and hides the toolbar and its
            // background, unless the collapsed view is already visible.
            if (!HtmlModeActivity.isMoved(owner.host.activity) && HtmlModeActivity.getCollapsedView(owner.host.activity).getVisibility() != View.VISIBLE)
            {
                HtmlModeActivity.getCollapsedView(owner.host.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getToolbarView(owner.host.activity).setVisibility(View.GONE);
                HtmlModeActivity.getToolbarBackground(owner.host.activity).setVisibility(View.GONE);
            }
            HtmlModeActivity.setDragging(owner.host.activity, false);
            break;
        }
        return false;
    }

    HtmlTouchListener(InitWebViewRunnable initwebviewrunnable)
    {
        super();
        owner = initwebviewrunnable;
    }

    private InitWebViewRunnable owner;
}
