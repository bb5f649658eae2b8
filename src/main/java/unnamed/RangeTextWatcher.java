/*
 * Keeps the quantity field of a MyRange within five characters and the range's maximum as the user
 * types. After each change it reports the value, if parsable, to the range's change listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.shop.client2496416.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	
	public RangeTextWatcher(MyRange myRange) {
		this.range = myRange;
	}

	private MyRange range;

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Overlong text is cut to its first five characters. That setText re-enters this watcher,
		// which then applies the maximum check to the shortened text.
		if(s.length()>5){
			MyRange.getNumberEdit(range).setText(s.subSequence(0, 5));
			return;
		}
		// A value above the maximum is replaced by the maximum itself, so typing 50 with a maximum
		// of 20 leaves 20.
		if(s.length()!=0&&Integer.parseInt(s.toString())>MyRange.getMax(range)){
			MyRange.getNumberEdit(range).setText("" + MyRange.getMax(range));
		}
		MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void afterTextChanged(Editable s) {
		try {
			if (MyRange.getChangeListener(range) != null) {
				MyRange.getChangeListener(range).onValueChanged(Integer.parseInt(MyRange.getNumberEdit(range).getText()
						.toString()));
			}
		} catch (NumberFormatException e) {

		}
	}
}
