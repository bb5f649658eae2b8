/*
 * Dialog button handler that dismisses whichever dialog was clicked; the BaseActivity passed to
 * the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.BaseActivity;

public final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    public DialogDismissListener(BaseActivity baseactivity)
    {
    }
}
