/*
 * Editor action listener that never consumes the action: returning false leaves the text view's
 * default handling in effect, and the view argument is not kept.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dangdang.shop.client2496416.view.ActionView;

public final class IgnoreEditorActionA implements TextView.OnEditorActionListener {
	public IgnoreEditorActionA(ActionView view) {
	}
	
	@Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return false;
    }
}
