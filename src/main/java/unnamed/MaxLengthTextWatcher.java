package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ActionView;

/**
 * Keeps the send form's counter in step with its text input and caps the input at 140 characters.
 * onTextChanged writes the current length followed by the sendnum string. When the text grows past
 * 140, it cuts the text back to the first 140 characters and turns the counter red. Otherwise the
 * counter uses the list summary color.
 */
public final class MaxLengthTextWatcher implements TextWatcher {

	private ActionView view;
	private ActionModelView amv;
	
	public MaxLengthTextWatcher(ActionView view,ActionModelView amv) {
		this.view = view;
		this.amv = amv;
	}
	
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
		amv.textCount.setText(amv.textInput.getText().length() + view.getResources().getString(R.string.sendnum));
		// 限制字数输入为140
		
		if (amv.textInput.getText().length() > 140) {
			// setText fires onTextChanged again with 140 characters, which sets the normal color;
			// the red color is applied after that nested call returns, so it is the color that
			// stays.
			amv.textInput.setText(amv.textInput.getText().subSequence(0, 140));
			amv.textCount.setTextColor(Color.RED);
		}else{
			amv.textCount.setTextColor(view.getResources().getColor(R.color.listsummarycolor));
		}
	}
	
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public final void afterTextChanged(Editable s) {
		if (amv.textInput.getText().length() > 140) {
			amv.textInput.getText().subSequence(0, 140);
		}
	}
	

}
