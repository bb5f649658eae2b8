/*
 * Runnable that sets the BaseActivity's tipLayout to GONE when run, for code that needs a
 * Runnable.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;

public final class HideViewRunnable
    implements Runnable
{

    public final void run()
    {
        activity.tipLayout.setVisibility(View.GONE);
    }

    public HideViewRunnable(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    private BaseActivity activity;
}
