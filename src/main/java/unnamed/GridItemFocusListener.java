/*
 * Paints a view in the pressed list colour while it holds focus and in the normal list colour once
 * focus leaves.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.MyGridImageTextItem;

public final class GridItemFocusListener implements View.OnFocusChangeListener {

	/**
	 * The item argument is neither stored nor used.
	 */
	public GridItemFocusListener(MyGridImageTextItem myGridImageTextItem) {
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.listcolor_press));
		} else {
			v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		}
	}

}
