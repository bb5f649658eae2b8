/*
 * Touch listener that gives a navigation item press feedback. On ACTION_DOWN it paints the pressed
 * color; any later action other than ACTION_MOVE, such as up or cancel, restores the item's style.
 * It returns false, so the touch still reaches click handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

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
			// For style 0 the unpressed color is skipped, and applyItemStyle alone sets the look.
			if (holder.config.itemStyle != 0) {
				v.setBackgroundColor(v.getResources().getColor(
						R.color.navitemunpressColor));
			}
			ModulePageLayout.applyItemStyle(holder.layout, v,
					holder.config.itemStyle);
			// Styles 8 and 9 stripe rows by position parity using the layout's color scheme, e.g.
			// position 3 in style 8 gets oddRowColor. Other styles above 7 keep what
			// applyItemStyle set.
			if (holder.config.itemStyle > 7) {
				if (holder.config.itemStyle == 8) {
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout
								.getColorScheme(holder.layout).evenRowColor);
					} else {
						v.setBackgroundColor(ModulePageLayout
								.getColorScheme(holder.layout).oddRowColor);
					}
				} else if (holder.config.itemStyle == 9) {
					if (position % 2 == 0) {
						v.setBackgroundColor(ModulePageLayout
								.getColorScheme(holder.layout).altEvenRowColor);
					} else {
						v.setBackgroundColor(ModulePageLayout
								.getColorScheme(holder.layout).altOddRowColor);
					}
				}
			}
		}
		return false;
	}
}
