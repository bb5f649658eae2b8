/*
 * Decrements the quantity field of a MyRange by one, stopping at 1, and moves the cursor to the
 * end. Text that isn't a whole number resets the field to 1.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.component.MyRange;

/**
 * 减少按钮事件
 * 
 * 
 */
public final class RangeDecreaseListener implements View.OnClickListener {
	private MyRange range;

	public RangeDecreaseListener(MyRange myRange) {
		this.range = myRange;
	}

	@Override
	public final void onClick(View v) {
		try {
			int num = Integer.parseInt(MyRange.getNumberEdit(range).getText().toString());
			// At 1 or less the value is left as it is, so 1 stays 1 and 0 stays 0.
			if (num > 1) {
				MyRange.getNumberEdit(range).setText("" + (num - 1));
				// 将光标移动到最后
				MyRange.getNumberEdit(range).setSelection(MyRange.getNumberEdit(range).getText().length());
			}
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
