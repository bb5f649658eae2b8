/*
 * Touch listener that sets the "mText" TextView to the pressed color when a finger goes down and
 * back to the normal button color when it lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ImgTxtButton;

public final class ButtonTouchColorListener implements View.OnTouchListener {
    public ButtonTouchColorListener(ImgTxtButton imgTxtButton) {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Any action other than DOWN or UP, such as MOVE or CANCEL, leaves the current color
        // unchanged.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
        // The event is not consumed, so later listeners and the view's own click handling still
        // receive it.
        return false;
    }
}
