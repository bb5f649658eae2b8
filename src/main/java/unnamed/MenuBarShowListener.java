/*
 * Tracks the menu bar's show animation. It sets the animating flag at the start, and at the end
 * marks the bar shown before clearing the flag, so the shown state is settled once animating reads
 * false.
 */
package unnamed;

import android.view.animation.Animation;

import com.dangdang.shop.client2496416.view.BaseMenuBar;

public final class MenuBarShowListener implements Animation.AnimationListener 
{
	public MenuBarShowListener(BaseMenuBar menubar)
	{
		this.menuBar = menubar;
	}
	private BaseMenuBar menuBar;
	@Override
	public void onAnimationStart(Animation animation)
	{
		BaseMenuBar.setAnimating(menuBar, true);
	}
	
	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}
	
	@Override
	public void onAnimationEnd(Animation animation)
	{
		BaseMenuBar.setShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
