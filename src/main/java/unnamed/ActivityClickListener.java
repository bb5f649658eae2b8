/*
 * Click handler bound to one tab position: any click selects that tab on the given BaseActivity,
 * passing true as the second argument of selectTab.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;

public final class ActivityClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.selectTab(position, true);
    }

    public ActivityClickListener(BaseActivity baseactivity, int i)
    {
        activity = baseactivity;
        position = i;
    }

    private BaseActivity activity;
    private int position;
}
