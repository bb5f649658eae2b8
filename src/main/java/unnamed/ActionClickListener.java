/*
 * Click handler that toggles the menu bar of the BaseActivity it was built with, whichever view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.dangdang.shop.client2496416.BaseActivity;

public final class ActionClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        activity.menuBar.toggle();
    }

    public ActionClickListener(BaseActivity baseactivity)
    {
        activity = baseactivity;
    }

    private BaseActivity activity;
}
