/*
 * Focus listener that recolors the child TextView tagged "mText" inside the view: the pressed
 * color while it has focus, the normal button color once focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ImgTxtButton;

public final class ButtonFocusColorListener implements View.OnFocusChangeListener {
    public ButtonFocusColorListener(ImgTxtButton imgTxtButton) {
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Needs a descendant TextView tagged mText; otherwise the lookup yields null and
        // setTextColor throws.
        if (z) {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor_press));
        } else {
            ((TextView) view.findViewWithTag("mText")).setTextColor(view.getResources().getColor(R.color.btncolor));
        }
    }
}
