/*
 * Keeps the detail page's gallery-touched flag in step with the finger: down and move set it, up
 * and cancel clear it, and any other action leaves it as it is.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dangdang.shop.client2496416.view.WeShopDetailPageView;

/** 商品图片画廊被按住时置位页面的触摸标志，松开时清除。 */
public final class GalleryTouchListener2 implements View.OnTouchListener {
	private WeShopDetailPageView owner;

	public GalleryTouchListener2(WeShopDetailPageView owner) {
		this.owner = owner;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
			WeShopDetailPageView.setGalleryTouched(owner, true);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			WeShopDetailPageView.setGalleryTouched(owner, false);
		// Returning false leaves the event unconsumed, so the gallery still scrolls and handles it
		// itself.
		return false;
	}
}
