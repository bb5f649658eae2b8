/*
 * Dialog button handler that exits the app: it sets RESULT_OK on the HtmlModeActivity, finishes
 * all activities through MyApplication, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.dangdang.shop.client2496416.HtmlModeActivity;
import com.dangdang.shop.client2496416.MyApplication;

public final class ExitDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.finishAll();
        // System.exit ends the process at once, so nothing after it runs.
        System.exit(0);
    }

    public ExitDialogListener(HtmlModeActivity htmlmodeactivity)
    {
        activity = htmlmodeactivity;
    }

    private HtmlModeActivity activity;
}
