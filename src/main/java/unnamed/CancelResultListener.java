/*
 * Dialog button handler that sets RESULT_CANCELED as the HtmlModeActivity's result. It does not
 * finish the activity, so the result is only delivered when the activity later finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.HtmlModeActivity;

public final class CancelResultListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.setResult(Activity.RESULT_CANCELED);
    }

    public CancelResultListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    private HtmlModeActivity activity;
}
