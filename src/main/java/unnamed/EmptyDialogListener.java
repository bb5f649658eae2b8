/*
 * Dialog button handler that does nothing when clicked; the BaseActivity argument is accepted but
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.dangdang.shop.client2496416.BaseActivity;

public final class EmptyDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    public EmptyDialogListener(BaseActivity baseactivity)
    {
    }
}
