/*
 * Listens to the preview panel's slide-in animation and turns the view's arrow image to 180
 * degrees when it starts and to 360 when it ends.
 */
package unnamed;

import android.view.animation.Animation;

import com.dangdang.shop.client2496416.view.WeShopMessageHistroyListView;

final class ArrowRotateAnimationListener implements Animation.AnimationListener
{
	ArrowRotateAnimationListener(ImagePreviewClickListener l)
	{
		this.owner = l;
	}

	public final void onAnimationEnd(Animation animation)
	{
		// setRotation exists only from API 11 (Honeycomb), so older devices skip the arrow turn.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getArrowView(owner.adapter.listView).setRotation(360.0f);
		}
	}

	public final void onAnimationRepeat(Animation animation)
	{
	}

	public final void onAnimationStart(Animation animation)
	{
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB)
		{
			WeShopMessageHistroyListView.getArrowView(owner.adapter.listView).setRotation(180.0f);
		}
	}

	private ImagePreviewClickListener owner;
}
