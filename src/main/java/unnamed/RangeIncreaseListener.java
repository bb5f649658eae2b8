/*
 * Increments the quantity field of a MyRange by one while it is below both 99999 and the range's
 * maximum, then moves the cursor to the end. Unparsable text resets the field to 1.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.MyRange;

public final class RangeIncreaseListener implements View.OnClickListener {

	private MyRange range;

	public RangeIncreaseListener(MyRange myRange) {
		this.range = myRange;
	}

	@Override
	public final void onClick(View v) {
		try {
			// Both caps must hold. With a maximum of 10 the value stops at 10; with a maximum
			// above 99999 it stops at 99999.
			if ((Integer.parseInt(MyRange.getNumberEdit(range).getText().toString()) < 99999)
					&& (Integer.parseInt(MyRange.getNumberEdit(range).getText().toString()) < MyRange.getMax(range))) {
				MyRange.getNumberEdit(range).setText((Integer.parseInt(MyRange.getNumberEdit(range).getText()
						.toString()) + 1)
						+ "");
			}
			// 将光标移动到最后
			MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
			if (MyRange.getChangeListener(range) != null) {
				MyRange.getChangeListener(range);
				Integer.parseInt(MyRange.getNumberEdit(range).getText()
						.toString());
			}
		} catch (NumberFormatException e) {
			MyRange.getNumberEdit(range).setText("1");
			MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
		}
	}
}
