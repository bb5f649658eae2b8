/*
 * Behaves the same as ActivityClickListener: it stores an activity and a tab index at construction
 * and, on any click, calls selectTab with that index and true.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;

public final class ActivityPositionClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.selectTab(position, true);
    }

    public ActivityPositionClickListener(BaseActivity baseactivity, int i)
    {
        activity = baseactivity;
        position = i;
    }

    private BaseActivity activity;
    private int position;
}
