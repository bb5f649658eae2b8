/*
 * Click handler that hides the activity's tipLayout with GONE, so it no longer takes layout space.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;

public final class HideViewClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.tipLayout.setVisibility(View.GONE);
    }

    public HideViewClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    private BaseActivity activity;
}
