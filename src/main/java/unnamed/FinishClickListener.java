/*
 * Click handler that finishes the BaseActivity it was given, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;

public final class FinishClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.finish();
    }

    public FinishClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    private BaseActivity activity;
}
