/*
 * Lets the user drag the floating menu button vertically and, with a plain tap, swap it and the
 * back button for the full toolbar. Drag state lives in InnerWebView's webviewtool_y, canscroll
 * and change fields, which WebToolbarDragTouchListener shares. This keeps both floating buttons
 * moving together.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.InnerWebView;

public final class WebBarTouchListener implements View.OnTouchListener
{
    private InnerWebView innerWebView;
    /**
     * Its mode field gates the tap: mode 1 keeps the toolbar hidden.
     */
    private ActionItem state;

    public WebBarTouchListener(InnerWebView innerWebView, ActionItem state)
    {
        this.innerWebView = innerWebView;
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean isHandled = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw Y is in screen coordinates, so the distance is unaffected by the view's own
                // moves.
                this.innerWebView.webviewtool_y = (int)event.getRawY();
                this.innerWebView.canscroll = true;
                this.innerWebView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without dragging swaps the floating buttons for the full toolbar
                if ((!(this.innerWebView.change)) && (this.state.mode != 1)) {
                    this.innerWebView.goback.setVisibility(View.GONE);
                    this.innerWebView.menu.setVisibility(View.GONE);
                    this.innerWebView.toolbar.setVisibility(View.VISIBLE);
                }

                this.innerWebView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement since the last applied step; the baseline is reset below, so each step
                // adds only the new delta.
                int y = (int)event.getRawY() - this.innerWebView.webviewtool_y;
                int left = this.innerWebView.goback.getLeft();
                int right = this.innerWebView.goback.getRight();
                int tmpMenuLeft = view.getLeft();
                int tmpMenuRight = view.getRight();
                int top = y + view.getTop();
                int bottom = y + view.getBottom();

                // Both differences equal y, so moves of 5 pixels or less are ignored and leave
                // change false; a 4-pixel wobble still ends as a tap.
                if ((!(this.innerWebView.canscroll)) || ((Math.abs(top - view.getTop()) <= 5) && (Math.abs(bottom - view.getBottom()) <= 5))) {
                    break;
                }

                if (top < 0) {
                    top = 0;
                    bottom = 0 + view.getHeight();
                }

                // With height 80 and screenHeight 1000, a proposed bottom of 1030 becomes bottom
                // 1000 and top 920.
                if (bottom > this.innerWebView.screenHeight) {
                    bottom = this.innerWebView.screenHeight;
                    top = bottom - view.getHeight();
                }
                view.layout(tmpMenuLeft, top, tmpMenuRight, bottom);
                // The back button takes the menu's new top and bottom but keeps its own left and
                // right.
                this.innerWebView.goback.layout(left, top, right, bottom);
                this.innerWebView.webviewtool_y = (int)event.getRawY();
                this.innerWebView.change = true;
        }

        return isHandled;
    }
}
