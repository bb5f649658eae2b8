/*
 * Controls the floating back button. A drag moves it and the menu button vertically together. A
 * tap without dragging goes back in the WebView, or finishes the host activity when there is no
 * history. Drag state lives in InnerWebView's webviewtool_y, canscroll and change fields, shared
 * with WebBarTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.InnerWebView;

public final class WebToolbarDragTouchListener implements View.OnTouchListener
{
    private InnerWebView innerWebView;

    public WebToolbarDragTouchListener(InnerWebView innerWebView)
    {
        this.innerWebView = innerWebView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        boolean isHandled = false;

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // Reset on each press, so change reports whether this gesture moved and canscroll
                // allows moves only while the finger is down.
                this.innerWebView.webviewtool_y = (int)event.getRawY();
                this.innerWebView.canscroll = true;
                this.innerWebView.change = false;
                break;
            case MotionEvent.ACTION_UP:
                // A tap without dragging navigates back, or closes the page when there is no history
                if (!(this.innerWebView.change)) {
                    if (this.innerWebView.webView.canGoBack()) {
                        this.innerWebView.webView.goBack();
                        // After goBack the forward icon is re-evaluated by the same rule
                        // WebNavUpdateRunnable uses.
                        if ((this.innerWebView.historyforward.size() > 1) || (this.innerWebView.webView.canGoForward())) {
                            this.innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward);
                        } else {
                            this.innerWebView.forward.setImageResource(R.drawable.button_icon_browserforward_lock);
                        }
                    } else {
                        this.innerWebView.context.finish();
                    }
                }

                // Once canscroll is false, a MOVE without a new DOWN is ignored.
                this.innerWebView.canscroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Drag the button and the menu vertically, keeping them on screen
                int y = (int)event.getRawY() - this.innerWebView.webviewtool_y;
                int left = view.getLeft();
                int right = view.getRight();
                int top = y + view.getTop();
                int bottom = y + view.getBottom();

                int tmpMenuLeft = this.innerWebView.menu.getLeft();
                int tmpMenuRight = this.innerWebView.menu.getRight();

                // Both differences equal y, so moves of 5 pixels or less do not count; a 3-pixel
                // wobble leaves change false and the release still counts as a tap.
                if ((!(this.innerWebView.canscroll)) || ((Math.abs(top - view.getTop()) <= 5) && (Math.abs(bottom - view.getBottom()) <= 5))) {
                    break;
                }

                // With height 60 and a proposed top of -20, top becomes 0 and bottom 60.
                if (top < 0) {
                    top = 0;
                    bottom = 0 + view.getHeight();
                }

                // With screenHeight 1200 and height 60, a proposed bottom of 1230 gives bottom
                // 1200 and top 1140.
                if (bottom > this.innerWebView.screenHeight) {
                    bottom = this.innerWebView.screenHeight;
                    top = bottom - view.getHeight();
                }

                view.layout(left, top, right, bottom);
                // The menu takes the button's new top and bottom but keeps its own left and right.
                this.innerWebView.menu.layout(tmpMenuLeft, top, tmpMenuRight, bottom);
                this.innerWebView.webviewtool_y = (int)event.getRawY();
                this.innerWebView.change = true;
        }

        return isHandled;
    }
}
