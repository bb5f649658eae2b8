/*
 * A quantity control made of a minus button, a numeric field that starts at 1, and a plus button.
 * The buttons and the text watcher are separate listener objects. They read the field, the maximum
 * and the change listener back through the static accessors.
 */
package com.dangdang.shop.client2496416.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import unnamed.RangeDecreaseListener;
import unnamed.RangeIncreaseListener;
import unnamed.RangeTextWatcher;
import unnamed.ValueChangeListener;

/** Quantity chooser: minus button, number field, plus button, capped by a maximum. */
public class MyRange extends LinearLayout {
	private EditText numberEdit;
	/**
	 * Upper bound for the quantity, 99999 until setMax changes it; setMax does not alter the value
	 * already shown.
	 */
	private int max = 99999;
	private ValueChangeListener changeListener;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		Button decrease = new Button(context);
		decrease.setText("-");
		decrease.setOnClickListener(new RangeDecreaseListener(this));
		addView(decrease);
		numberEdit = new EditText(context);
		numberEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		numberEdit.setGravity(Gravity.CENTER);
		numberEdit.setMinEms(3);
		// The text is set before the watcher is added, so the initial 1 triggers no change
		// handling.
		numberEdit.setText("1");
		numberEdit.addTextChangedListener(new RangeTextWatcher(this));
		addView(numberEdit);
		Button increase = new Button(context);
		increase.setText("+");
		increase.setOnClickListener(new RangeIncreaseListener(this));
		addView(increase);
	}

	public void setCount(int count) {
		// setText runs the attached text watcher, just as a typed change would.
		numberEdit.setText(String.valueOf(count));
	}

	public void setMax(int max) {
		this.max = max;
	}

	public int getProgress() {
		String text = numberEdit.getText().toString();
		// An empty field reads as 0; a digit string beyond int range makes parseInt throw
		// NumberFormatException.
		return text.length() == 0 ? 0 : Integer.parseInt(text);
	}

	public void setEditable(boolean editable) {
		numberEdit.setEnabled(editable);
	}

	public void setOnChange(ValueChangeListener listener) {
		changeListener = listener;
	}

	public static EditText getNumberEdit(MyRange range) {
		return range.numberEdit;
	}

	public static int getMax(MyRange range) {
		return range.max;
	}

	public static ValueChangeListener getChangeListener(MyRange range) {
		return range.changeListener;
	}
}
