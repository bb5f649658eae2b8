/*
 * Runnable that fades the HtmlModeActivity's advert view from opaque to transparent over one
 * second and hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dangdang.shop.client2496416.HtmlModeActivity;

public final class FadeOutRunnable
    implements Runnable
{

    public final void run()
    {
        AlphaAnimation alphaanimation = new AlphaAnimation(1.0F, 0.0F);
        alphaanimation.setDuration(1000L);
        HtmlModeActivity.getAdvView(activity).startAnimation(alphaanimation);
        // The view is set to GONE right after the animation starts, so it leaves the layout at
        // once rather than after the second ends.
        HtmlModeActivity.getAdvView(activity).setVisibility(View.GONE);
    }

    public FadeOutRunnable(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    private HtmlModeActivity activity;
}
