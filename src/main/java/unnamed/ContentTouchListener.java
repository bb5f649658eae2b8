/*
 * Watches touches on the content web view to adjust toolbar visibility and to decide whether the
 * enclosing main view may take the touch. It returns false on every event, so the web view still
 * scrolls and clicks normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.ContentShowView;

public final class ContentTouchListener
implements View.OnTouchListener {
    private ActionItem item;
    private ContentShowView view;

    public ContentTouchListener(ContentShowView contentShowView, ActionItem actionItem) {
        this.view = contentShowView;
        this.item = actionItem;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Unless displayMode is 1, every touch event hides the toolbar and shows the menu and back
        // buttons.
        if (this.item.displayMode != 1) {
            this.view.toolbar.setVisibility(View.GONE);
            this.view.menu.setVisibility(View.VISIBLE);
            this.view.goback.setVisibility(View.VISIBLE);
        }
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.view.x1 = motionEvent.getX();
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // For example, a down at x1 = 100 and a move to x2 = 150 give 100 - 150 = -50, a
                // rightward swipe. A leftward move, or any move while the page is scrolled
                // horizontally, turns touch off for the main view.
                this.view.x2 = motionEvent.getX();
                // only a rightward swipe at the left edge lets the sliding menu take the touch
                if (view.getScrollX() == 0 && this.view.x1 - this.view.x2 < 0.0f) {
                    this.view.context.mainView.setTouchable(true);
                    break;
                }
                this.view.context.mainView.setTouchable(false);
                break;
            }
        }
        return false;
    }
}
