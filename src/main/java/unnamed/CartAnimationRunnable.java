/*
 * Fades out the row of a cart item being deleted, and CartAnimationEndListener updates the list
 * once the fade ends.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

final class CartAnimationRunnable implements Runnable {

	final DeleteCartItemTask parentHolder;

	CartAnimationRunnable(DeleteCartItemTask deleteCartItemTask) {
		parentHolder = deleteCartItemTask;
	}

	@Override
	public final void run() {
		// The row is the view three parents above the listener's view.
		final View view = (View) parentHolder.parent.view.getParent()
				.getParent().getParent();
		AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
		// A 500 ms fade from opaque to transparent.
		alphaAnimation.setDuration(500);
		alphaAnimation.setAnimationListener(new CartAnimationEndListener(this));
		view.startAnimation(alphaAnimation);
	}
}
