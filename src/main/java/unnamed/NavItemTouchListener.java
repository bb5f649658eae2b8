package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

/**
 * Press feedback for a row. Down sets the pressed color. Any action but move restores the style.
 */
final class NavItemTouchListener implements View.OnTouchListener {
	private WeiboWallAdapter holder;

	private int position;

	NavItemTouchListener(final WeiboWallAdapter holder, final int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.navitempressColor));
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			// Style 0 skips the unpressed color and relies on applyStyle alone.
			if (holder.config.style != 0) {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.navitemunpressColor));
			}
			ModulePageLayout.applyStyle(holder.layout, v,
					holder.config.style);
			// Styles 8 and 9 alternate by row parity, so position 3 gets the odd color. Other
			// styles above 7 keep what applyStyle set.
			if (holder.config.style > 7) {
				if (holder.config.style == 8) {
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout
								.getColors(holder.layout).evenAltColor);
					} else {
						v.setBackgroundColor(ModulePageLayout
								.getColors(holder.layout).oddAltColor);
					}
				} else if (holder.config.style == 9) {
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout
								.getColors(holder.layout).evenColor);
					} else {
						v.setBackgroundColor(ModulePageLayout
								.getColors(holder.layout).oddColor);
					}
				}
			}
		}
		// Returns false so clicks still reach the view.
		return false;
	}
}
