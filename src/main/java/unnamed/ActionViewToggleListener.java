/*
 * Puts an action view back into picking mode on click: the chosen image URI is cleared, the picker
 * is shown and the preview is removed from layout.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.dangdang.shop.client2496416.view.ActionView;

public final class ActionViewToggleListener implements View.OnClickListener {
    private ActionView view;

    public ActionViewToggleListener(ActionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
    	ActionView.setImageUri(this.view, (Uri)null);
    	ActionView.getPickerView(this.view).setVisibility(View.VISIBLE);
    	// GONE rather than INVISIBLE, so the preview no longer takes layout space next to the
    	// picker.
    	ActionView.getPreviewView(this.view).setVisibility(View.GONE);
    }
}
